/*
 * Stand-in for notification.CPushMessage of Alibaba Cloud's mobile push SDK
 * (alicloud-android-push), which is not served to this build. Plain stand-in: a pass-through
 * message (not shown as a notification); the stand-in push channel never delivers one, so only
 * the members the app's receiver reads are here.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
