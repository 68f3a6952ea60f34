/*
 * Wires the withdrawal screen's views after its layout is inflated. It looks up each required view
 * by id and stores three of them in the activity's fields. It then gives three clickable views a
 * listener that forwards to the activity's single click method, which tells them apart by view id.
 * DebouncingOnClickListener skips a click that arrives while an earlier one is still being
 * handled. unbind clears only the stored fields.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * Binds three fields. lay_bank, tv_all and btn_confirm all call onViewClicked.
 */
public class BalanceCrashActivity$$ViewBinder<T extends BalanceCrashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when the id is missing from the layout, and castView
        // converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'mTvBank'");
        target.mTvBank = finder.castView(view, R.id.tv_bank, "field 'mTvBank'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
        target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
        target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
        view = finder.findRequiredView(source, R.id.lay_bank, "method 'onViewClicked'");
        // target is final so the anonymous listener can call back into the activity; the same
        // pattern repeats for each clickable id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay attached to their
        // views.
        target.mTvBank = null;
        target.mTvBalance = null;
        target.mEtMoney = null;
    }
}
