/*
 * Connects a ReplacePhoneActivity to its layout. bind looks up the old-phone label, the password,
 * new-phone and code inputs, the send-code label and the confirm button, and stores each in the
 * matching field. It routes clicks on the last two to onViewClicked. unbind nulls all six fields.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class ReplacePhoneActivity$$ViewBinder<T extends ReplacePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_old_phone, "field 'mTvOldPhone'");
        target.mTvOldPhone = finder.castView(view, R.id.tv_old_phone, "field 'mTvOldPhone'");
        view = finder.findRequiredView(source, R.id.et_old_password, "field 'mEtOldPassword'");
        target.mEtOldPassword = finder.castView(view, R.id.et_old_password, "field 'mEtOldPassword'");
        view = finder.findRequiredView(source, R.id.et_new_phone, "field 'mEtNewPhone'");
        target.mEtNewPhone = finder.castView(view, R.id.et_new_phone, "field 'mEtNewPhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
        target.mTvSendCode = finder.castView(view, R.id.tv_send_code, "field 'mTvSendCode'");
        // The clicked view is passed on, so onViewClicked can tell the send-code label from the
        // confirm button by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the activity's references are cleared; the click listeners set in bind stay on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mTvOldPhone = null;
        target.mEtOldPassword = null;
        target.mEtNewPhone = null;
        target.mEtCode = null;
        target.mTvSendCode = null;
        target.mBtnConfirm = null;
    }
}
