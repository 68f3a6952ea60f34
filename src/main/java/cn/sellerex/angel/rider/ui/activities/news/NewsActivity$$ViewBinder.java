/*
 * Wires NewsActivity's view fields and click handlers to the inflated layout, and clears the
 * fields again. bind looks up each id with findRequiredView, casts the view to the field's type
 * and stores it on the target. The toolbar menu and the notice and express layouts all get
 * debouncing click listeners that forward to the single onViewClicked method, which switches on
 * the view id. unbind nulls only the fields and leaves the listeners on the views.
 */
package cn.sellerex.angel.rider.ui.activities.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source; the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_express_state, "field 'mTvExpressState'");
        target.mTvExpressState = finder.castView(view, R.id.tv_express_state, "field 'mTvExpressState'");
        view = finder.findRequiredView(source, R.id.tv_notice_state, "field 'mTvNoticeState'");
        target.mTvNoticeState = finder.castView(view, R.id.tv_notice_state, "field 'mTvNoticeState'");
        view = finder.findRequiredView(source, R.id.tv_express_num, "field 'mTvExpressNum'");
        target.mTvExpressNum = finder.castView(view, R.id.tv_express_num, "field 'mTvExpressNum'");
        view = finder.findRequiredView(source, R.id.tv_notice_num, "field 'mTvNoticeNum'");
        target.mTvNoticeNum = finder.castView(view, R.id.tv_notice_num, "field 'mTvNoticeNum'");
        view = finder.findRequiredView(source, R.id.tv_express_time, "field 'mTvExpressTime'");
        target.mTvExpressTime = finder.castView(view, R.id.tv_express_time, "field 'mTvExpressTime'");
        view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'mTvNoticeTime'");
        target.mTvNoticeTime = finder.castView(view, R.id.tv_notice_time, "field 'mTvNoticeTime'");
        // This view is both a field and a click source, so its description names both the field
        // and the method.
        view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
        target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        // lay_notice and lay_express have no field; they are looked up only to attach the
        // listener, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.lay_notice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_express, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the click listeners set
        // in bind are not removed.
        target.mTvExpressState = null;
        target.mTvNoticeState = null;
        target.mTvExpressNum = null;
        target.mTvNoticeNum = null;
        target.mTvExpressTime = null;
        target.mTvNoticeTime = null;
        target.mToolbarRightMenu = null;
        target.mRecyclerView = null;
    }
}
