/*
 * Binds LoginActivity's phone field, agreement checkbox and next button into its fields. Clicks on
 * next, the explanation layout and the register text go to onViewClicked through debouncing
 * listeners. unbind clears only the three fields and leaves the click listeners in place.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The phone field is stored so the activity can read the number and attach its
        // TextWatcher.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.cb_agree, "field 'mCbAgree'");
        target.mCbAgree = finder.castView(view, R.id.cb_agree, "field 'mCbAgree'");
        // The next button is stored so onTextChanged can toggle its enabled state, and it also
        // receives clicks.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The explanation layout and the register text below are wired for clicks only and have no
        // fields.
        view = finder.findRequiredView(source, R.id.lay_explain, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtPhone = null;
        target.mCbAgree = null;
        target.mTvNext = null;
    }
}
