/*
 * Wires GetPhotoActivity's album view into its field and sends clicks on both the album and the
 * take-photo views to onViewClicked, which tells them apart by view id.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * Binds the album row. tv_take_photo and tv_album both call onViewClicked.
 */
public class GetPhotoActivity$$ViewBinder<T extends GetPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message when the layout lacks the
        // id, so the layout must contain tv_album.
        view = finder.findRequiredView(source, R.id.tv_album, "field 'mTvAlbum' and method 'onViewClicked'");
        target.mTvAlbum = finder.castView(view, R.id.tv_album, "field 'mTvAlbum'");
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the take-photo view has no field to reset and listeners stay
        // on their views.
        target.mTvAlbum = null;
    }
}
