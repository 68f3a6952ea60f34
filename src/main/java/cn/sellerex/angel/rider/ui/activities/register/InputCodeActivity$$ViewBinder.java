/*
 * Finds the code input, resend text and phone text views for an InputCodeActivity and stores them
 * into its fields. Clicks on the resend text and the back icon go to the activity's onViewClicked
 * through debouncing listeners, which collapse rapid repeated taps into one call. unbind clears
 * the three fields and leaves the listeners on the views.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.VerificationCodeInput;

public class InputCodeActivity$$ViewBinder<T extends InputCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so each id
        // here must exist in the layout that is bound.
        view = finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'");
        target.mCodeInput = finder.castView(view, R.id.code_input, "field 'mCodeInput'");
        view = finder.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onViewClicked'");
        target.mTvAgain = finder.castView(view, R.id.tv_again, "field 'mTvAgain'");
        // The resend view is both a stored field and a click target, and the listener calls back
        // into the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        // The back icon gets only a listener and no field, so unbind has nothing to clear for it.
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
        target.mCodeInput = null;
        target.mTvAgain = null;
        target.mTvPhone = null;
    }
}
