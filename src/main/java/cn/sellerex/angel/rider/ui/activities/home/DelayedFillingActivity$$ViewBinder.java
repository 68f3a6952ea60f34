/*
 * Attaches the delay-selection screen's views to the fields of a DelayedFillingActivity and sends
 * clicks on the four option rows and the confirm button to its single onViewClicked handler. Every
 * lookup uses findRequiredView, so a layout missing any of these ids makes bind fail, and the
 * message names the affected field and method. unbind clears the same nine fields that bind
 * assigns, so the activity drops its view references once it is unbound.
 */
package cn.sellerex.angel.rider.ui.activities.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class DelayedFillingActivity$$ViewBinder<T extends DelayedFillingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // One local view variable is reused for each lookup; each lookup's result is cast into its
        // field before the next lookup overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.ll_threety_min, "field 'mLlThreetyMin' and method 'onViewClicked'");
        target.mLlThreetyMin = finder.castView(view, R.id.ll_threety_min, "field 'mLlThreetyMin'");
        // DebouncingOnClickListener ignores rapid repeat taps. Without it, a double tap on confirm
        // could send the delay request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_one_hour, "field 'mLlOneHour' and method 'onViewClicked'");
        target.mLlOneHour = finder.castView(view, R.id.ll_one_hour, "field 'mLlOneHour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The four tick icons are bound without listeners because they only show which row is
        // selected.
        view = finder.findRequiredView(source, R.id.iv_one_hour, "field 'mIvOneHour'");
        target.mIvOneHour = finder.castView(view, R.id.iv_one_hour, "field 'mIvOneHour'");

        view = finder.findRequiredView(source, R.id.iv_one_five_hour, "field 'mIvOneFiveHour'");
        target.mIvOneFiveHour = finder.castView(view, R.id.iv_one_five_hour, "field 'mIvOneFiveHour'");

        view = finder.findRequiredView(source, R.id.iv_two_hour, "field 'mIvTwoHour'");
        target.mIvTwoHour = finder.castView(view, R.id.iv_two_hour, "field 'mIvTwoHour'");

        view = finder.findRequiredView(source, R.id.iv_threety_min, "field 'mIvThreetyMin'");
        target.mIvThreetyMin = finder.castView(view, R.id.iv_threety_min, "field 'mIvThreetyMin'");

        view = finder.findRequiredView(source, R.id.ll_one_five_hour, "field 'mLlOneFiveHour' and method 'onViewClicked'");
        target.mLlOneFiveHour = finder.castView(view, R.id.ll_one_five_hour, "field 'mLlOneFiveHour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_two_hour, "field 'mLlTwoHour' and method 'onViewClicked'");
        target.mLlTwoHour = finder.castView(view, R.id.ll_two_hour, "field 'mLlTwoHour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mLlThreetyMin = null;
        target.mLlOneHour = null;
        target.mTvConfirm = null;
        target.mIvOneHour = null;
        target.mIvOneFiveHour = null;
        target.mIvTwoHour = null;
        target.mIvThreetyMin = null;
        target.mLlOneFiveHour = null;
        target.mLlTwoHour = null;
    }
}
