package cn.sellerex.angel.rider.util;

import android.content.Context;

/**
 * 屏幕尺寸。init stores the width in the preferences (PreferenceKey.SCREEN_WIDTH), which is why
 * every logout calls init again right after PreferencesHelper.clearData().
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
        PreferencesHelper.setInfo(PreferenceKey.SCREEN_WIDTH, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * 屏幕宽度（像素）
     */
    public int getWidth() {
        return PreferencesHelper.getIntData(PreferenceKey.SCREEN_WIDTH);
    }
}
