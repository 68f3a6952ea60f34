/*
 * Binds six views of InputPassWordActivity into its fields. Clicks on the forgot text, the next
 * button and the back icon go to onViewClicked through debouncing listeners. The password field
 * and the visibility checkbox get fields only, and the activity attaches their listeners itself.
 * unbind sets all six fields to null.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class InputPassWordActivity$$ViewBinder<T extends InputPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_password_explain, "field 'mTvPasswordExplain'");
        target.mTvPasswordExplain = finder.castView(view, R.id.tv_password_explain, "field 'mTvPasswordExplain'");
        // The forgot link is stored because setType shows or hides it, and it is also a click
        // target.
        view = finder.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
        target.mTvForget = finder.castView(view, R.id.tv_forget, "field 'mTvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button is stored so afterTextChanged can switch its enabled state and
        // background, and it also receives clicks.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_see, "field 'mCbSee'");
        target.mCbSee = finder.castView(view, R.id.cb_see, "field 'mCbSee'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        // The back icon is wired for clicks only, so it has no field to clear later.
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
        target.mTvTitle = null;
        target.mTvPasswordExplain = null;
        target.mTvForget = null;
        target.mTvNext = null;
        target.mCbSee = null;
        target.mEtPassword = null;
    }
}
