/*
 * Stand-in for StickyHeaderAdapter of edubarr's header-decor (ca.barrenechea.header-decor), which
 * is not served to this build. Small working replacement, used with StickyHeaderDecoration.
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Supplies the headers of a list: rows with the same header id share one header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
