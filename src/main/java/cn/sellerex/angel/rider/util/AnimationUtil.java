/*
 * Builds two vertical slide animations, each a new TranslateAnimation that the caller attaches and
 * starts; x stays at zero in both.
 */
package cn.sellerex.angel.rider.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getSimpleName();

    /**
     * 将控件由上方移入底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Moves from the view's own position down by a fifth of its height over one second.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        mHiddenAction.setDuration(1000);
        return mHiddenAction;
    }

    /**
     * 将控件由下方画移入底部
     */
    public static TranslateAnimation moveToViewTop() {
        // Starts one full view height below its place and slides up into it in 100 ms, ten times
        // faster than moveToViewBottom.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(100);
        return mHiddenAction;
    }
}
