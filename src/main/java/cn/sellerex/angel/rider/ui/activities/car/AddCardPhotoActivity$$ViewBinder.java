/*
 * Connects AddCardPhotoActivity's view fields to the views in its layout and routes clicks to the
 * activity. bind looks up every view by id in source, casts it to the field's type and stores it
 * on target. The photo slots, delete icons and toolbar menu also get a debouncing click listener
 * that forwards to target.onViewClicked, which tells them apart by view id. bind must run before
 * the activity touches any of these fields. unbind later clears the same fields again.
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * The type bound is T extends AddCardPhotoActivity, so subclasses of the activity use this same
 * binding. It writes the activity's package-private fields directly, which only works because both
 * classes share a package.
 */
public class AddCardPhotoActivity$$ViewBinder<T extends AddCardPhotoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Views are looked up one after another in a single local variable. Each anonymous listener
     * captures the final target, so clicks always reach the activity instance passed to this call.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, and the handler method where there is one. It is
        // only used in the error raised when the id is not found, so a missing view fails here at
        // bind time rather than surfacing later as a null field.
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
        // castView converts the found View to the field's declared type; a layout widget of the
        // wrong class is reported with the same description.
        target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
        view = finder.findRequiredView(source, R.id.iv_road, "field 'mIvRoad' and method 'onViewClicked'");
        target.mIvRoad = finder.castView(view, R.id.iv_road, "field 'mIvRoad'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched. A quick double tap therefore opens the photo picker or starts a save only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_road_back, "field 'mIvRoadBack' and method 'onViewClicked'");
        target.mIvRoadBack = finder.castView(view, R.id.iv_road_back, "field 'mIvRoadBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The tick images and the reason text are display-only, so they get a field but no
        // listener.
        view = finder.findRequiredView(source, R.id.iv_road_true, "field 'mIvRoadTrue'");
        target.mIvRoadTrue = finder.castView(view, R.id.iv_road_true, "field 'mIvRoadTrue'");
        view = finder.findRequiredView(source, R.id.iv_comp, "field 'mIvComp' and method 'onViewClicked'");
        target.mIvComp = finder.castView(view, R.id.iv_comp, "field 'mIvComp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_comp_true, "field 'mIvCompTrue'");
        target.mIvCompTrue = finder.castView(view, R.id.iv_comp_true, "field 'mIvCompTrue'");
        view = finder.findRequiredView(source, R.id.iv_test_true, "field 'mIvTestTrue'");
        target.mIvTestTrue = finder.castView(view, R.id.iv_test_true, "field 'mIvTestTrue'");
        view = finder.findRequiredView(source, R.id.iv_cold_photo, "field 'mIvColdPhoto' and method 'onViewClicked'");
        target.mIvColdPhoto = finder.castView(view, R.id.iv_cold_photo, "field 'mIvColdPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_control_photo, "field 'mIvControlPhoto' and method 'onViewClicked'");
        target.mIvControlPhoto = finder.castView(view, R.id.iv_control_photo, "field 'mIvControlPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The activity shows or hides these three section layouts depending on the vehicle type,
        // so they need only field references.
        view = finder.findRequiredView(source, R.id.lay_road_view, "field 'mLayRoadView'");
        target.mLayRoadView = finder.castView(view, R.id.lay_road_view, "field 'mLayRoadView'");
        view = finder.findRequiredView(source, R.id.lay_comp_view, "field 'mLayCompView'");
        target.mLayCompView = finder.castView(view, R.id.lay_comp_view, "field 'mLayCompView'");
        view = finder.findRequiredView(source, R.id.lay_test_view, "field 'mLayTestView'");
        target.mLayTestView = finder.castView(view, R.id.lay_test_view, "field 'mLayTestView'");
        // The toolbar menu acts as the save button and shares the single onViewClicked handler
        // with the photo slots.
        view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
        target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Each of the five delete icons uses the same handler; which photo slot gets cleared
        // depends only on the clicked view's id.
        view = finder.findRequiredView(source, R.id.iv_road_face_delete, "field 'mIvRoadFaceDelete' and method 'onViewClicked'");
        target.mIvRoadFaceDelete = finder.castView(view, R.id.iv_road_face_delete, "field 'mIvRoadFaceDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_road_back_delete, "field 'mIvRoadBackDelete' and method 'onViewClicked'");
        target.mIvRoadBackDelete = finder.castView(view, R.id.iv_road_back_delete, "field 'mIvRoadBackDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_comp_delete, "field 'mIvCompDelete' and method 'onViewClicked'");
        target.mIvCompDelete = finder.castView(view, R.id.iv_comp_delete, "field 'mIvCompDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cold_delete, "field 'mIvColdDelete' and method 'onViewClicked'");
        target.mIvColdDelete = finder.castView(view, R.id.iv_cold_delete, "field 'mIvColdDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_control_delete, "field 'mIvControlDelete' and method 'onViewClicked'");
        target.mIvControlDelete = finder.castView(view, R.id.iv_control_delete, "field 'mIvControlDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * unbind nulls all eighteen fields set in bind, so the activity stops holding references to
     * its views after teardown.
     */
    @Override
    public void unbind(T target) {
        target.mTvReason = null;
        target.mIvRoad = null;
        target.mIvRoadBack = null;
        target.mIvRoadTrue = null;
        target.mIvComp = null;
        target.mIvCompTrue = null;
        target.mIvTestTrue = null;
        target.mIvColdPhoto = null;
        target.mIvControlPhoto = null;
        target.mLayRoadView = null;
        target.mLayCompView = null;
        target.mLayTestView = null;
        target.mToolbarRightMenu = null;
        target.mIvRoadFaceDelete = null;
        target.mIvRoadBackDelete = null;
        target.mIvCompDelete = null;
        target.mIvColdDelete = null;
        target.mIvControlDelete = null;
    }
}
