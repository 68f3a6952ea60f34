/*
 * Connects ChooseAuthenticationActivity to its layout so both certification paths can start: the
 * two text inputs become the fields that sesame() reads, and both rows go through one debounced
 * click handler.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * Binds the name and ID number fields. tv_sesame and tv_manual both call onViewClicked.
 */
public class ChooseAuthenticationActivity$$ViewBinder<T extends ChooseAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_id_number, "field 'mEtIdNumber'");
        target.mEtIdNumber = finder.castView(view, R.id.et_id_number, "field 'mEtIdNumber'");
        // Row views without a field are only looked up to attach a listener; they still have to
        // exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_sesame, "method 'onViewClicked'");
        // Debouncing drops a repeat tap in quick succession, so one tap starts one certification
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manual, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners stay on their views.
        target.mEtName = null;
        target.mEtIdNumber = null;
    }
}
