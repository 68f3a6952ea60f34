/*
 * Connects the real-name authentication screen's views to the activity's fields and sends their
 * clicks to the activity's single onViewClicked handler. bind finds each required view in source
 * by id and casts it into its field. Five views also get a debouncing listener that passes the
 * clicked view on. unbind clears the six fields again.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field or method that needs this view, for the error raised
        // when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.et_fill_real_name, "field 'mEtFillRealName'");
        target.mEtFillRealName = finder.castView(view, R.id.et_fill_real_name, "field 'mEtFillRealName'");
        // The ID number field is bound both as a field and as a click target, so tapping it
        // reaches onViewClicked, which shows the custom keyboard.
        view = finder.findRequiredView(source, R.id.et_fill_real_id_number, "field 'mEtFillRealIdNumber' and method 'onViewClicked'");
        target.mEtFillRealIdNumber = finder.castView(view, R.id.et_fill_real_id_number, "field 'mEtFillRealIdNumber'");
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
        // been handled, which stops double taps from sending the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_card_photo, "field 'mIvIdCardPhoto'");
        target.mIvIdCardPhoto = finder.castView(view, R.id.iv_id_card_photo, "field 'mIvIdCardPhoto'");
        view = finder.findRequiredView(source, R.id.iv_clear_from_photo, "field 'mIvClearFromPhoto'");
        target.mIvClearFromPhoto = finder.castView(view, R.id.iv_clear_from_photo, "field 'mIvClearFromPhoto'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_id_address, "field 'mTvIdAddress'");
        target.mTvIdAddress = finder.castView(view, R.id.tv_id_address, "field 'mTvIdAddress'");
        // These layout containers only need a click listener, so no field is assigned and unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.lay_id_card_photo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_clear_from_photo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_city, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the six field references are nulled; the listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.mEtFillRealName = null;
        target.mEtFillRealIdNumber = null;
        target.mIvIdCardPhoto = null;
        target.mIvClearFromPhoto = null;
        target.mTvConfirm = null;
        target.mTvIdAddress = null;
    }
}
