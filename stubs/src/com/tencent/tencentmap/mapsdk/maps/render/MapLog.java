/*
 * Stand-in for MapLog of Tencent's map SDK: its log, off unless the map adapter turns it on.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.util.Log;

public final class MapLog {
    private static final String TAG = "tencentmapsdk";
    public static boolean enabled = false;

    private MapLog() {
    }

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
