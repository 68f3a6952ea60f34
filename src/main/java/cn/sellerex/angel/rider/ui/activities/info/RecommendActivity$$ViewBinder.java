/*
 * Looks up the two share-entry text views in a RecommendActivity's layout and stores them in its
 * fields when bound, then clears those fields on unbind.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the layout, the quoted field description goes into the error
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
        target.mTvUser = finder.castView(view, R.id.tv_user, "field 'mTvUser'");
        view = finder.findRequiredView(source, R.id.tv_rider, "field 'mTvRider'");
        target.mTvRider = finder.castView(view, R.id.tv_rider, "field 'mTvRider'");
    }

    @Override
    public void unbind(T target) {
        target.mTvUser = null;
        target.mTvRider = null;
    }
}
