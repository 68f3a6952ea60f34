/*
 * Checks whether the app may post notifications and, if not, shows a dialog that can open the
 * system settings page for them. The caller's next step runs only when notifications are already
 * on; it does not run after cancelling or after returning from settings.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;

/**
 * 通知权限：when the app's notifications are off, asks the user to turn them on in the system
 * settings.
 */
public class NotificationSetUtil {

    public interface OnNextLitener {
        void onNext();
    }

    /**
     * 通知已打开时直接回调 onNext，否则提示去设置页打开
     */
    public static void OpenNotificationSetting(final Context context, OnNextLitener onNextLitener) {
        // Enabled notifications skip the dialog and call onNext at once, on the calling thread.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            onNextLitener.onNext();
            return;
        }
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("通知权限")
                .setMessage("检测到您没有打开通知权限，将收不到新运单和消息提醒，是否去打开？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoSet(context);
                    }
                })
                .show();
    }

    private static void gotoSet(Context context) {
        Intent intent;
        // On API 26 and later, the app's notification page is opened with the package as an extra.
        // Older versions have no such page, so the app details page is opened with a package: URI
        // instead.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
