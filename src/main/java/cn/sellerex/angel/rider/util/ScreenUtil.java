package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸。init stores the sizes in the preferences (PreferenceKey.SCREEN_*), which is why every
 * logout calls init again right after PreferencesHelper.clearData().
 */
public class ScreenUtil {
    private static ScreenUtil instance;

    public static synchronized ScreenUtil defaultCenter() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        PreferencesHelper.setInfo(PreferenceKey.SCREEN_WIDTH, metrics.widthPixels);
        PreferencesHelper.setInfo(PreferenceKey.SCREEN_HEIGHT, metrics.heightPixels);
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        PreferencesHelper.setInfo(PreferenceKey.STATUS_BAR_HEIGHT, statusBarHeight);
    }

    /**
     * 屏幕宽度（像素）
     */
    public int getWidth() {
        return PreferencesHelper.getIntData(PreferenceKey.SCREEN_WIDTH);
    }
}
