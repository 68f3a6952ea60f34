/*
 * Binds CaptureActivity's views. bind looks up the barcode field and assigns it, then wires the
 * confirm button to onViewClicked; unbind clears the field again.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and its message names
        // the field.
        view = finder.findRequiredView(source, R.id.et_barcode, "field 'mEtBarcode'");
        target.mEtBarcode = finder.castView(view, R.id.et_barcode, "field 'mEtBarcode'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        // The debouncing listener drops a second click that arrives in the same main-thread frame,
        // so a quick double tap triggers only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listener stays on the view.
        target.mEtBarcode = null;
    }
}
