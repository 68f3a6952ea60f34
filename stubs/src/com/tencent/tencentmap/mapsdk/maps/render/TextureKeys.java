/*
 * Stand-in for TextureKeys of Tencent's map SDK: names for the line colour textures. Missing from
 * the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public final class TextureKeys {

    public static String fromColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            return null;
        }
        StringBuilder key = new StringBuilder("colors");
        for (int color : colors) {
            key.append('_').append(Integer.toHexString(color));
        }
        return key.toString();
    }
}
