/*
 * Connects AlterLoginPasswordActivity's bound fields to views in its layout: the account label,
 * the code and two password inputs, the confirm button, the send-code view and two show-password
 * check boxes. The confirm button and send-code view also forward their clicks to the activity's
 * onViewClicked, which tells them apart by view id. unbind clears all eight fields.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class AlterLoginPasswordActivity$$ViewBinder<T extends AlterLoginPasswordActivity>  implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if its id is missing from the layout, and
   * castView converts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.et_input_code, "field 'mEtInputCode'");
    target.mEtInputCode = finder.castView(view, R.id.et_input_code, "field 'mEtInputCode'");
    view = finder.findRequiredView(source, R.id.et_set_password, "field 'mEtSetPassword'");
    target.mEtSetPassword = finder.castView(view, R.id.et_set_password, "field 'mEtSetPassword'");
    view = finder.findRequiredView(source, R.id.et_again_password, "field 'mEtAgainPassword'");
    target.mEtAgainPassword = finder.castView(view, R.id.et_again_password, "field 'mEtAgainPassword'");
    // Confirm is both a field and a click source; the debouncing listener drops a repeat click
    // that arrives before the previous one is handled.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The send-code view also gets a click listener, because the countdown changes its text, color
    // and enabled state through this field.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes are bound as fields only; their change listeners are added by the activity
    // in initViewsAndEvents.
    view = finder.findRequiredView(source, R.id.cb_hide, "field 'mCbHide'");
    target.mCbHide = finder.castView(view, R.id.cb_hide, "field 'mCbHide'");
    view = finder.findRequiredView(source, R.id.cb_confirm_hide, "field 'mCbConfirmHide'");
    target.mCbConfirmHide = finder.castView(view, R.id.cb_confirm_hide, "field 'mCbConfirmHide'");
  }

  /**
   * Only the fields are nulled; listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvAccount = null;
    target.mEtInputCode = null;
    target.mEtSetPassword = null;
    target.mEtAgainPassword = null;
    target.mBtnConfirm = null;
    target.tvSendCode = null;
    target.mCbHide = null;
    target.mCbConfirmHide = null;
  }
}
