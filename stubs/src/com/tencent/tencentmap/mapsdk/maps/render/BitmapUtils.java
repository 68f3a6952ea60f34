/*
 * Stand-in for BitmapUtils of Tencent's map SDK. Missing from the tree, and the served SDK's own
 * cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;

public final class BitmapUtils {

    /**
     * The engine's debug image is kept in a form of its own that the stand-in does not read: no
     * image, so the debug marker stays off.
     */
    public static Bitmap readBitmap(String data, int size) {
        return null;
    }

    /**
     * A key telling this bitmap's contents apart from others', for the texture caches.
     */
    public static String getBitmapKey(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return "bitmap" + System.identityHashCode(bitmap) + "_" + bitmap.getGenerationId();
    }
}
