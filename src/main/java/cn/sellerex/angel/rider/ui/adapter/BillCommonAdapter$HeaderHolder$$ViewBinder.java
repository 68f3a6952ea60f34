/*
 * Binds a HeaderHolder's month text view and calendar image to views looked up by id in the given
 * source, failing through the finder if either is absent, and clears both fields again on unbind.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class BillCommonAdapter$HeaderHolder$$ViewBinder<T extends BillCommonAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_month, "field 'mTvBillMonth'");
    target.mTvBillMonth = finder.castView(view, R.id.tv_bill_month, "field 'mTvBillMonth'");
    view = finder.findRequiredView(source, R.id.iv_bill_calender, "field 'mIvBillCalender'");
    target.mIvBillCalender = finder.castView(view, R.id.iv_bill_calender, "field 'mIvBillCalender'");
  }

  /**
   * Nulls both fields so the holder stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.mTvBillMonth = null;
    target.mIvBillCalender = null;
  }
}
