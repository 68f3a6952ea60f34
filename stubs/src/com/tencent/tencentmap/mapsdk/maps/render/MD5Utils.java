/*
 * Stand-in for MD5Utils of Tencent's map SDK: lowercase hex MD5. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    public static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
