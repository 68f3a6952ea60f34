/*
 * Stand-in for HashUtils of Tencent's map SDK: file names the SDK stores downloads under. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.nio.charset.StandardCharsets;

public final class HashUtils {

    public static String hashFileName(String name) {
        return MD5Utils.md5(name.getBytes(StandardCharsets.UTF_8));
    }
}
