/*
 * Binds the recharge screen's views to the activity's fields and routes four of them to a single
 * click handler. bind() looks up each view by id in the given source and casts it to the field's
 * type, and the description strings only appear in the errors raised when a view is missing or has
 * the wrong type. The balance row, the WeChat row, the Alipay row and the submit button each get a
 * debouncing listener that forwards to onViewClicked. unbind() clears the same thirteen fields.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * The type bound lets the binder assign the activity's package-private fields directly and call
 * its onViewClicked method.
 */
public class DepositRechargeActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.wallet.DepositRechargeActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// One local is reused for every lookup, and each listener is attached to the view it holds
		// right after that view's cast.
		View view;
		// findRequiredView fails at bind time, with this description in the message, when the
		// layout has no ll_balance, so a layout change surfaces at once rather than as a later
		// null field.
		view = finder.findRequiredView(source, R.id.ll_balance, "field 'mLayBalance' and method 'onViewClicked'");
		target.mLayBalance = (LinearLayout) finder.castView(view, R.id.ll_balance, "field 'mLayBalance'");
		// ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap triggers
		// onViewClicked once; the activity tells the sources apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The text and image views below are only stored and get no listener.
		view = finder.findRequiredView(source, R.id.tv_recharge_description, "field 'mTvRechargeDescription'");
		target.mTvRechargeDescription = (TextView) finder.castView(view, R.id.tv_recharge_description, "field 'mTvRechargeDescription'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
		target.mTvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
		view = finder.findRequiredView(source, R.id.tv_balance_title, "field 'mTvBalanceTitle'");
		target.mTvBalanceTitle = (TextView) finder.castView(view, R.id.tv_balance_title, "field 'mTvBalanceTitle'");
		view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
		target.mTvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
		view = finder.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
		target.mLlWechat = (LinearLayout) finder.castView(view, R.id.ll_wechat, "field 'mLlWechat'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
		target.mLlAlipay = (LinearLayout) finder.castView(view, R.id.ll_alipay, "field 'mLlAlipay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The submit button shares the handler, which reads the entered amount and starts payment.
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
		target.mBtnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_other, "field 'mEtOther'");
		target.mEtOther = (EditText) finder.castView(view, R.id.et_other, "field 'mEtOther'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.iv_wallet, "field 'mIvWallet'");
		target.mIvWallet = (ImageView) finder.castView(view, R.id.iv_wallet, "field 'mIvWallet'");
		view = finder.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat'");
		target.mIvWechat = (ImageView) finder.castView(view, R.id.iv_wechat, "field 'mIvWechat'");
		view = finder.findRequiredView(source, R.id.iv_alipay, "field 'mIvAlipay'");
		target.mIvAlipay = (ImageView) finder.castView(view, R.id.iv_alipay, "field 'mIvAlipay'");
	}

	@Override
	public void unbind(T target) {
		target.mLayBalance = null;
		target.mTvRechargeDescription = null;
		target.mTvPhone = null;
		target.mTvBalanceTitle = null;
		target.mTvBalance = null;
		target.mLlWechat = null;
		target.mLlAlipay = null;
		target.mBtnSubmit = null;
		target.mEtOther = null;
		target.mRecyclerView = null;
		target.mIvWallet = null;
		target.mIvWechat = null;
		target.mIvAlipay = null;
	}
}
