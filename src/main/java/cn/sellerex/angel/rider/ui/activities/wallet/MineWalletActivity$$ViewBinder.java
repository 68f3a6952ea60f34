/*
 * Connects the wallet screen's views to its activity. bind looks up each required view by id in
 * the given source, casts it and stores it in the matching field of the target. It gives each
 * clickable view a debouncing listener that passes the clicked view to the target's onViewClicked.
 * Views that only have a click handler get no field. unbind clears the same five fields that bind
 * set, so the activity no longer holds those views afterwards.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class MineWalletActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.wallet.MineWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here; the
   * quoted text names the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rmb_available_balance, "field 'mTvRmbAvailableBalance'");
    target.mTvRmbAvailableBalance = finder.castView(view, R.id.tv_rmb_available_balance, "field 'mTvRmbAvailableBalance'");
    view = finder.findRequiredView(source, R.id.tv_rmb_deposit, "field 'mTvRmbDeposit'");
    target.mTvRmbDeposit = finder.castView(view, R.id.tv_rmb_deposit, "field 'mTvRmbDeposit'");
    view = finder.findRequiredView(source, R.id.btn_recharge_deposit, "field 'mBtnRechargeDeposit' and method 'onViewClicked'");
    target.mBtnRechargeDeposit = finder.castView(view, R.id.btn_recharge_deposit, "field 'mBtnRechargeDeposit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_deposit, "field 'mBtnBackDeposit' and method 'onViewClicked'");
    target.mBtnBackDeposit = finder.castView(view, R.id.btn_back_deposit, "field 'mBtnBackDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_deposit, "field 'mTvBackDeposit'");
    target.mTvBackDeposit = finder.castView(view, R.id.tv_back_deposit, "field 'mTvBackDeposit'");
    view = finder.findRequiredView(source, R.id.btn_bill, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_crash, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvRmbAvailableBalance = null;
    target.mTvRmbDeposit = null;
    target.mBtnRechargeDeposit = null;
    target.mBtnBackDeposit = null;
    target.mTvBackDeposit = null;
  }
}
