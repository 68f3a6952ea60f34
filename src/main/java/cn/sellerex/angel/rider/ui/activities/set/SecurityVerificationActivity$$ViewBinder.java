/*
 * Binds the four views of SecurityVerificationActivity by id into its fields, and sends clicks on
 * the send-code and confirm views to onViewClicked. It clears those fields again on unbind. bind
 * finds each view with findRequiredView and casts it to the field's type with castView. The two
 * clickable views each get a DebouncingOnClickListener that passes the clicked view on, so
 * onViewClicked must tell them apart by id.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class SecurityVerificationActivity$$ViewBinder<T extends SecurityVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.tv_send_code, "field 'mTvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
  }

  /**
   * Only the field references are set to null; the click listeners attached in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mTvConfirm = null;
    target.mTvPhone = null;
  }
}
