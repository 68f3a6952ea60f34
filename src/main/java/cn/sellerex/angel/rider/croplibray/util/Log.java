/*
 * Forwards error logs to android.util.Log only when BuildConfig.DEBUG is true, so release builds
 * write nothing through it.
 */
package cn.sellerex.angel.rider.croplibray.util;

import cn.sellerex.angel.rider.BuildConfig;

/**
 * 日志：only written in debug builds.
 */
public class Log {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            android.util.Log.e(tag, msg);
        }
    }
}
