/*
 * Wraps the system NotificationManager. createNotificationGroupWithChannel registers a channel
 * inside a group, getDefaultBuilder starts a notification for a channel id, and notifyNotify posts
 * it. On Android 8 and later, a channel must be registered before notifications are posted to its
 * id, or the system does not show them.
 */
package cn.sellerex.angel.rider.noticeMessage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.sellerex.angel.rider.R;

/**
 * 通知管理：registers channels and groups (Android 8 and later) and posts notifications.
 */
public class NotifyManager {
    private Context mContext;
    private NotificationManager mNotificationManager;

    public NotifyManager(Context context) {
        // Keeps only the application context, so holding this object does not keep a screen alive.
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 创建通知分组和其中的渠道。Registering an existing id again only updates its name and
     * description. Before Android 8 there are no channels and nothing is done.
     */
    public void createNotificationGroupWithChannel(String groupId, String groupName, ChannelEntity channel) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
        NotificationChannel notificationChannel = new NotificationChannel(channel.getId(), channel.getName(), channel.getImportance());
        notificationChannel.setDescription(channel.getDescription());
        // The group id is the one registered just above, so the channel is listed under that group
        // in the system settings.
        notificationChannel.setGroup(groupId);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * 默认样式：应用图标
     */
    public NotificationCompat.Builder getDefaultBuilder(String channelId) {
        // Only the small icon is set; callers add the title, text and other fields on the returned
        // builder before calling build().
        return new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.icon_launcher);
    }

    public void notifyNotify(int notifyId, Notification notification) {
        // Posting again with the same notifyId replaces the earlier notification instead of adding
        // a new one.
        mNotificationManager.notify(notifyId, notification);
    }
}
