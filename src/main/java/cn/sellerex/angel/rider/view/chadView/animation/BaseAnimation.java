/*
 * Contract that yields the animators to run on a given view.
 */
package cn.sellerex.angel.rider.view.chadView.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
