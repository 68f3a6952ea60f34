/*
 * Connects RegisterPasswordActivity's bound fields to views in its layout and sends clicks on the
 * finish, resend and back views to its single onViewClicked method, which tells them apart by view
 * id; unbind clears the four fields again.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class RegisterPasswordActivity$$ViewBinder<T extends RegisterPasswordActivity>  implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source, then cast to the field's type; if a view is missing,
   * findRequiredView fails with the quoted description in its message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on finish does not register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onViewClicked'");
    target.mTvAgain = finder.castView(view, R.id.tv_again, "field 'mTvAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mTvFinish = null;
    target.mTvAgain = null;
  }
}
