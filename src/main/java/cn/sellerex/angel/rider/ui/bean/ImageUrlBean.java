package cn.sellerex.angel.rider.ui.bean;

/**
 * Answer of upload/get_path.json. No screen makes that call, so nothing is read from it.
 */
public class ImageUrlBean {
}
