/*
 * Hooks RegisterPhoneActivity to its layout: the phone input and the Next view become fields, and
 * Next and back both go to the shared click handler, which switches on the view id.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * Binds the phone field and the Next button. iv_back and tv_next both call onViewClicked.
 */
public class RegisterPhoneActivity$$ViewBinder<T extends RegisterPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        // The Next view is both a field, so its enabled state can change while typing, and a click
        // target.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        // Clicks are debounced, so a quick double tap on Next opens the next step once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The back view has no field, so only these two are cleared.
        target.mEtPhone = null;
        target.mTvNext = null;
    }
}
