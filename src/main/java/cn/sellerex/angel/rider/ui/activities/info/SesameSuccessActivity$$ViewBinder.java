/*
 * Looks up the name, number and time text views of a SesameSuccessActivity and stores them in its
 * fields; unbind sets all three to null, and no click handling is attached.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class SesameSuccessActivity$$ViewBinder<T extends SesameSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description goes into the error raised when a required view is missing.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvNum = null;
        target.mTvTime = null;
    }
}
