/*
 * Holds two string keys naming flags for album selection and front camera use.
 */
package cn.sellerex.angel.rider.util;

public class Constants {
    /**
     * 是否为相册调取
     */
    public static final String IS_NOT_ALBUM = "isNotAlbum";

    /**
     * 是否使用前置摄像头
     */
    public static final String FRONT_CAMERA = "frontCamera";
}
