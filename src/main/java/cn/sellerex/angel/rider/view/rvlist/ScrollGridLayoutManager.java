/*
 * Grid layout manager whose vertical scrolling can be switched off at run time through a flag,
 * without replacing the manager.
 */
package cn.sellerex.angel.rider.view.rvlist;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid whose own vertical scrolling can be switched off, for grids placed inside a scrolling
 * page.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must be true, so the flag can only take scrolling away; it cannot give it to a grid
        // whose super answer is false.
        return isScrollEnabled && super.canScrollVertically();
    }
}
