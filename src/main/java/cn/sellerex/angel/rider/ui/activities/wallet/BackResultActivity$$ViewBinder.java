/*
 * Gives BackResultActivity its three result text views and makes the finish view close the screen
 * through onViewClicked. The handler is called without the view, since it takes no argument and
 * only one view uses it; unbind clears the three text fields but leaves the listener in place.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class BackResultActivity$$ViewBinder<T extends BackResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup requires the id in the layout; a missing one makes bind fail with the quoted
        // field name.
        view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
        target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvResult = null;
        target.mTvMoney = null;
        target.mTvTime = null;
    }
}
