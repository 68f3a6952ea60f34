/*
 * Stand-in for MessageReceiver of Alibaba Cloud's mobile push SDK (alicloud-android-push), which
 * is not served to this build and could only talk to Alibaba's push servers. Plain stand-in: a
 * BroadcastReceiver (the app declares its subclass in the manifest for the three actions below)
 * that turns the push broadcasts into the callbacks. The broadcasts come from
 * PushServiceFactory.sendNotification and from openNotification here; the stand-in shows no
 * system notifications, so nothing else sends them.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRA_MAP = "extraMap";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only these two actions are handled and any other broadcast is dropped, whereas the SDK's
        // receiver also turns its notification-removed broadcast into onNotificationRemoved.
        if (ACTION_RECEIVE.equals(action)) {
            onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    (Map<String, String>) intent.getSerializableExtra(EXTRA_EXTRA_MAP));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    intent.getStringExtra(EXTRA_EXTRA_MAP));
        }
    }

    /**
     * Test hook standing for the user tapping a shown notification; the extras reach
     * onNotificationOpened as JSON text, as the real SDK hands them over.
     */
    public static void openNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SUMMARY, summary);
        intent.putExtra(EXTRA_EXTRA_MAP, new JSONObject(extraMap).toString());
        send(context, intent);
    }

    /**
     * Broadcast to this app's receivers only.
     */
    public static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    /**
     * Only for notifications set to open inside the app, which the stand-in never receives.
     */
    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    /**
     * Only for pass-through messages, which the stand-in never receives.
     */
    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    /**
     * Only for notifications swiped away, which the stand-in never shows.
     */
    protected abstract void onNotificationRemoved(Context context, String messageId);

    /**
     * Only for notifications sent with no open action, which the stand-in never receives.
     */
    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);
}
