/*
 * Linear layout manager that keeps LinearLayoutManager's default vertical orientation and changes
 * only how it answers whether it can scroll vertically.
 */
package cn.sellerex.angel.rider.view.rvlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list meant to sit inside a scrolling page. With wrap_content the RecyclerView
 * auto-measures to the height of all its rows, and the list itself never scrolls, so every drag
 * goes to the enclosing page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Always false, whatever the content height, so RecyclerView never takes a vertical drag
        // or fling for itself.
        return false;
    }
}
