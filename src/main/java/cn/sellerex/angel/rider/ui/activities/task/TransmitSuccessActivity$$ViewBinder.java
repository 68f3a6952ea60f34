/*
 * Connects TransmitSuccessActivity's annotated fields to views in the supplied source and detaches
 * them again. bind looks up each id with findRequiredView, which fails with the given description
 * when the view is absent. It then casts the view to the field's type and stores it. The back text
 * view also gets a click listener that calls onViewClicked. unbind clears the same ten fields so
 * the activity stops referencing its views, but the click listener set on tv_back is not removed.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class TransmitSuccessActivity$$ViewBinder<T extends TransmitSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
        target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
        view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
        target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
        view = finder.findRequiredView(source, R.id.rl_near, "field 'mRlNear'");
        target.mRlNear = finder.castView(view, R.id.rl_near, "field 'mRlNear'");
        view = finder.findRequiredView(source, R.id.rl_recycler, "field 'mRlRecycler'");
        target.mRlRecycler = finder.castView(view, R.id.rl_recycler, "field 'mRlRecycler'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        // The divider field is a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.vi_divider, "field 'mViDivider'");
        target.mViDivider = view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        // DebouncingOnClickListener routes clicks through doClick and ignores further clicks until
        // the current one has been handled, so one quick double tap does not run the close action
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls every field set in bind, in the same order; it does not touch the views themselves.
     */
    @Override public void unbind(T target) {
        target.mTvPrice = null;
        target.mTvTime = null;
        target.mTvDistance = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mRlNear = null;
        target.mRlRecycler = null;
        target.mRecyclerView = null;
        target.mViDivider = null;
        target.mTvBack = null;
    }
}
