package cn.sellerex.angel.rider.view;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that ignores the requested duration and always takes mDuration, so a ViewPager using
 * it switches pages at one speed whether swiped or moved by code.
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
