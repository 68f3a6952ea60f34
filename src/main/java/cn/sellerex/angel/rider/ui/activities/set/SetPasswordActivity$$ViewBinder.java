/*
 * Finds the pwd_view view by id and casts it into the mPwdView field of SetPasswordActivity on
 * bind, then sets that field back to null on unbind.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_view, "field 'mPwdView'");
    target.mPwdView = finder.castView(view, R.id.pwd_view, "field 'mPwdView'");
  }

  @Override public void unbind(T target) {
    target.mPwdView = null;
  }
}
