/*
 * Stores the description input and confirm button of a SentenceDescActivity in its fields and
 * routes confirm clicks to the no-argument onViewClicked; unbind clears both fields.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class SentenceDescActivity$$ViewBinder<T extends SentenceDescActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_input_comment, "field 'mEtInputComment'");
        target.mEtInputComment = finder.castView(view, R.id.et_input_comment, "field 'mEtInputComment'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        // doClick drops the clicked view because the target method takes no argument; only the
        // confirm button is routed this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the two references are cleared; the click listener stays on the button.
     */
    @Override
    public void unbind(T target) {
        target.mEtInputComment = null;
        target.mBtnConfirm = null;
    }
}
