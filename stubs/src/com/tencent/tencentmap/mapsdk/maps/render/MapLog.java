/*
 * Stand-in for MapLog of Tencent's map SDK: its log, off unless the map adapter turns it on.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.util.Log;

public final class MapLog {
    private static final String TAG = "tencentmapsdk";
    public static boolean enabled = false;

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
