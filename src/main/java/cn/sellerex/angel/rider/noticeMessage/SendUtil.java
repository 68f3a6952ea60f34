/*
 * Builds and posts two kinds of notification: waybill notices that open SearchOrderActivity and
 * other notices that open MainActivity. Each public method builds an intent tagged with the TYPE
 * extra and wraps it in a PendingIntent. It then registers a group and a max-importance channel
 * through a new NotifyManager before asking that manager for a builder on the same channel. The
 * shared send method fills in the content, vibration and tap behaviour, and posts the result under
 * a fixed id for each kind.
 */
package cn.sellerex.angel.rider.noticeMessage;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.order.SearchOrderActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SendUtil {
    public static void sendOrder(@NonNull Context context, String title, String dataJson) {
        // Fixed per kind: every waybill notice goes to notifyNotify with id 1, and sendOther uses
        // id 2.
        int notifyId = 1;
        Intent intent = new Intent();
        // dataJson must be a JSON object; only its "data" field becomes the notification text.
        JSONObject data = JSON.parseObject(dataJson);
        intent.putExtra(Constants.TYPE, Constants.GROUP_WAYBILL);
        intent.setClass(context, SearchOrderActivity.class);
        NotifyManager notifyManager = new NotifyManager(context);
        // Both methods use request code 0, but their intents target different activities, so they
        // get separate PendingIntents. FLAG_UPDATE_CURRENT only refreshes the extras of an
        // existing matching one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ChannelEntity channel = new ChannelEntity(Constants.CHANNEL_WAYBILL, "新运单消息", ImportanceType.IMPORTANCE_MAX);
        channel.setDescription("发来的运单消息消息");
        // The group and channel are registered before getDefaultBuilder is called with the same
        // channel id.
        notifyManager.createNotificationGroupWithChannel(Constants.GROUP_WAYBILL, "运单消息", channel);
        NotificationCompat.Builder builder = notifyManager.getDefaultBuilder(Constants.CHANNEL_WAYBILL);
        // JSONObject.getString returns null when "data" is absent, so the notice then has a title
        // but no text.
        send(title, data.getString("data"), notifyId, notifyManager, pendingIntent, builder);
    }

    /**
     * Follows the same steps as sendOrder, but passes text through unchanged and tags the intent
     * with GROUP_OTHER.
     */
    public static void sendOther(@NonNull Context context, String title, String text) {
        int notifyId = 2;
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra(Constants.TYPE, Constants.GROUP_OTHER);
        NotifyManager notifyManager = new NotifyManager(context);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ChannelEntity channel = new ChannelEntity(Constants.CHANNEL_OTHER, "新系统通知消息", ImportanceType.IMPORTANCE_MAX);
        channel.setDescription("发来的系统通知消息");
        notifyManager.createNotificationGroupWithChannel(Constants.GROUP_OTHER, "系统通知消息", channel);
        NotificationCompat.Builder builder = notifyManager.getDefaultBuilder(Constants.CHANNEL_OTHER);
        send(title, text, notifyId, notifyManager, pendingIntent, builder);
    }

    @SuppressWarnings("deprecation")
    private static void send(String title, String text, Integer notifyId, NotifyManager notifyManager, PendingIntent pendingIntent, NotificationCompat.Builder builder) {
        builder.setContentTitle(title);
        builder.setContentText(text);
        // Auto-cancel removes the notice once the user taps it and the content intent fires.
        builder.setAutoCancel(true);
        // The vibration pattern alternates off and on times in milliseconds: wait 1000, vibrate
        // 500, then stay still 2000.
        long[] vibrate = {1000, 500, 2000};
        builder.setVibrate(vibrate);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(5);
        // -1 has every bit set, which equals DEFAULT_ALL, so the default sound, vibration and
        // lights are all requested.
        builder.setDefaults(-1);

        Notification notification = builder.build();
        notifyManager.notifyNotify(notifyId, notification);
    }
}
