/*
 * Wires ReportUserActivity's views for ButterKnife. bind stores the reason radio group and the
 * description input in the target's fields and gives the report button a debounced listener that
 * passes the clicked view to onViewClicked. unbind nulls the two fields; the button is not kept in
 * a field, so there is nothing of it to clear.
 */
package cn.sellerex.angel.rider.ui.activities.angel;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class ReportUserActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.angel.ReportUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rp_reason, "field 'mRpReason'");
    target.mRpReason = finder.castView(view, R.id.rp_reason, "field 'mRpReason'");
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'mEditReason'");
    target.mEditReason = finder.castView(view, R.id.edit_reason, "field 'mEditReason'");
    view = finder.findRequiredView(source, R.id.btn_report, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRpReason = null;
    target.mEditReason = null;
  }
}
