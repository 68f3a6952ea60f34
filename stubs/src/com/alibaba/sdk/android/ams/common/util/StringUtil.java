/*
 * Stand-in for ams.common.util.StringUtil of Alibaba Cloud's mobile push SDK (alicloud-android-push),
 * which is not served to this build. Plain stand-in.
 */
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {

    /**
     * true for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
