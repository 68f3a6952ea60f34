/*
 * Stand-in for CommonCallback of Alibaba Cloud's mobile push SDK (alicloud-android-push), which is
 * not served to this build and could only talk to Alibaba's push servers. Plain stand-in.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
