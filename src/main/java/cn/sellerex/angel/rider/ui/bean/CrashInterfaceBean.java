package cn.sellerex.angel.rider.ui.bean;

/**
 * Answer of wallet/withdraw_face.json. No screen makes that call, so nothing is read from it.
 */
public class CrashInterfaceBean {
}
