/*
 * Stand-in for noonesdk.PushServiceFactory of Alibaba Cloud's mobile push SDK
 * (alicloud-android-push), which is not served to this build and could only talk to Alibaba's
 * push servers. Plain stand-in: init gives the device a lasting id (kept in shared preferences),
 * register and account binding answer success on the main thread, and pushes come in only
 * through the static sendNotification below, which stands for the push server sending to an
 * account.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushServiceFactory {
    private static final String PREFS = "alicloud_push_stub";
    private static final CloudPushServiceImpl service = new CloudPushServiceImpl();

    public static void init(Context applicationContext) {
        SharedPreferences prefs = applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        service.deviceId = deviceId;
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    /**
     * Test hook standing for the push server: a notification sent to an account. It reaches the
     * app's MessageReceiver (onNotification) only while this device is bound to that account.
     *
     * @return whether it was delivered
     */
    public static boolean sendNotification(Context context, String account, String title, String summary, Map<String, String> extraMap) {
        if (!account.equals(service.account)) {
            return false;
        }
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE);
        intent.putExtra(MessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(MessageReceiver.EXTRA_SUMMARY, summary);
        intent.putExtra(MessageReceiver.EXTRA_EXTRA_MAP, new HashMap<>(extraMap));
        MessageReceiver.send(context, intent);
        return true;
    }

    private static class CloudPushServiceImpl implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String deviceId;
        private String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            // This register never calls onFailed, even before init, when it answers with a null
            // device id; the SDK reports a failed registration through onFailed.
            answer(callback, deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            answer(callback, "success");
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            answer(callback, "success");
        }

        private void answer(final CommonCallback callback, final String response) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }
}
