/*
 * Attaches debounced click listeners to the login-password and pay-password rows of
 * AccountSecurityActivity; both go to onViewClicked, which tells them apart by id.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * No fields; both rows call onViewClicked.
 */
public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids must exist in the layout, or bind fails with the quoted description.
        view = finder.findRequiredView(source, R.id.tv_login_password, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_password, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nothing to clear: no view is kept in a field.
     */
    @Override
    public void unbind(T target) {
    }
}
