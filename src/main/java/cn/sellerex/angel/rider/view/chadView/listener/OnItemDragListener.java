/*
 * Callbacks for drag start, each move from one position to another, and drag end on RecyclerView
 * holders.
 */
package cn.sellerex.angel.rider.view.chadView.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
