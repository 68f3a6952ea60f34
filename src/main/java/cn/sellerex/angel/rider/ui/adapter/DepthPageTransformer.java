/*
 * ViewPager calls transformPage for each visible page while scrolling, with position relative to
 * the centre: 0 is centred, -1 is one full page to the left, and 1 is one page to the right. Pages
 * outside [-1, 1] are hidden.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页切换动画：向左滑出的页面正常移动，从下层出现的页面由 75% 放大并淡入。
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            // 完全移出屏幕左侧
            page.setAlpha(0f);
        } else if (position <= 0) {
            // The page leaving to the left moves normally.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            // The page coming in stays in place underneath, fading in and growing to full size.
            page.setAlpha(1 - position);
            // Cancels the pager's own scroll so the page stays put underneath. At position 0.5 on
            // a page 1080 pixels wide, the translation is -540, undoing the 540 pixels it has
            // moved.
            page.setTranslationX(pageWidth * -position);
            // Grows linearly from 0.75 at position 1 to 1.0 at position 0. At position 0.5 the
            // scale is 0.75 + 0.25 * 0.5 = 0.875, and the alpha is 0.5.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // 完全移出屏幕右侧
            page.setAlpha(0f);
        }
    }
}
