/*
 * Connects the views of AddCarPhotoActivity's layout to its fields and its click handler. bind
 * looks each id up in the given source through the Finder, casts the view to the field's declared
 * type and stores it on the target. Views that are also clickable get a debouncing listener that
 * passes the clicked view to target.onViewClicked, which tells them apart by id. unbind clears
 * those same fields so the activity no longer holds its views; it is meant to follow a bind on the
 * same target, and bind needs a source whose view tree already contains every id used here.
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * The type parameter lets this binder serve AddCarPhotoActivity or any subclass, since it only
 * touches fields and the method declared in AddCarPhotoActivity.
 */
public class AddCarPhotoActivity$$ViewBinder<T extends AddCarPhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id stops binding with an error that quotes
   * the description string, for example "field 'mCarExample'"; castView reports the same kind of
   * string when the found view is not of the field's type. For clickable views the description
   * also names onViewClicked, so the message covers both uses of that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; each listener is attached to the view just found,
    // before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.car_example, "field 'mCarExample'");
    target.mCarExample = finder.castView(view, R.id.car_example, "field 'mCarExample'");
    view = finder.findRequiredView(source, R.id.iv_car_face, "field 'mIvCarFace' and method 'onViewClicked'");
    target.mIvCarFace = finder.castView(view, R.id.iv_car_face, "field 'mIvCarFace'");
    // DebouncingOnClickListener drops a click that arrives before the previous handled click has
    // re-enabled it on the main thread, so a quick double tap does not open two photo pickers. The
    // anonymous class captures the final target so the click can reach it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_back, "field 'mIvCarBack' and method 'onViewClicked'");
    target.mIvCarBack = finder.castView(view, R.id.iv_car_back, "field 'mIvCarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method, such as these text views and the three layouts below, are only
    // assigned to fields.
    view = finder.findRequiredView(source, R.id.tv_no_driving, "field 'mTvNoDriving'");
    target.mTvNoDriving = finder.castView(view, R.id.tv_no_driving, "field 'mTvNoDriving'");
    view = finder.findRequiredView(source, R.id.iv_driving_face, "field 'mIvDrivingFace' and method 'onViewClicked'");
    target.mIvDrivingFace = finder.castView(view, R.id.iv_driving_face, "field 'mIvDrivingFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_back, "field 'mIvDrivingBack' and method 'onViewClicked'");
    target.mIvDrivingBack = finder.castView(view, R.id.iv_driving_back, "field 'mIvDrivingBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_travel, "field 'mTvNoTravel'");
    target.mTvNoTravel = finder.castView(view, R.id.tv_no_travel, "field 'mTvNoTravel'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.iv_phone_true, "field 'mIvPhoneTrue'");
    target.mIvPhoneTrue = finder.castView(view, R.id.iv_phone_true, "field 'mIvPhoneTrue'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_true, "field 'mIvDrivingTrue'");
    target.mIvDrivingTrue = finder.castView(view, R.id.iv_driving_true, "field 'mIvDrivingTrue'");
    view = finder.findRequiredView(source, R.id.iv_travel_true, "field 'mIvTravelTrue'");
    target.mIvTravelTrue = finder.castView(view, R.id.iv_travel_true, "field 'mIvTravelTrue'");
    view = finder.findRequiredView(source, R.id.lay_photo_view, "field 'mLayPhotoView'");
    target.mLayPhotoView = finder.castView(view, R.id.lay_photo_view, "field 'mLayPhotoView'");
    view = finder.findRequiredView(source, R.id.lay_driving_view, "field 'mLayDrivingView'");
    target.mLayDrivingView = finder.castView(view, R.id.lay_driving_view, "field 'mLayDrivingView'");
    view = finder.findRequiredView(source, R.id.lay_travel_view, "field 'mLayTravelView'");
    target.mLayTravelView = finder.castView(view, R.id.lay_travel_view, "field 'mLayTravelView'");
    // The toolbar menu shares onViewClicked with the photo views; only the id switch inside that
    // handler sends it to the save step.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo_delete, "field 'mIvPhotoDelete' and method 'onViewClicked'");
    target.mIvPhotoDelete = finder.castView(view, R.id.iv_photo_delete, "field 'mIvPhotoDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_face_delete, "field 'mIvDrivingFaceDelete' and method 'onViewClicked'");
    target.mIvDrivingFaceDelete = finder.castView(view, R.id.iv_driving_face_delete, "field 'mIvDrivingFaceDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_back_delete, "field 'mIvDrivingBackDelete' and method 'onViewClicked'");
    target.mIvDrivingBackDelete = finder.castView(view, R.id.iv_driving_back_delete, "field 'mIvDrivingBackDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_travel_face_delete, "field 'mIvTravelFaceDelete' and method 'onViewClicked'");
    target.mIvTravelFaceDelete = finder.castView(view, R.id.iv_travel_face_delete, "field 'mIvTravelFaceDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_travel_back_delete, "field 'mIvTravelBackDelete' and method 'onViewClicked'");
    target.mIvTravelBackDelete = finder.castView(view, R.id.iv_travel_back_delete, "field 'mIvTravelBackDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity drops its references to the views. The
   * click listeners set in bind stay on the views themselves and keep their reference to the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mCarExample = null;
    target.mIvCarFace = null;
    target.mIvCarBack = null;
    target.mTvNoDriving = null;
    target.mIvDrivingFace = null;
    target.mIvDrivingBack = null;
    target.mTvNoTravel = null;
    target.mTvReason = null;
    target.mIvPhoneTrue = null;
    target.mIvPhoto = null;
    target.mIvDrivingTrue = null;
    target.mIvTravelTrue = null;
    target.mLayPhotoView = null;
    target.mLayDrivingView = null;
    target.mLayTravelView = null;
    target.mToolbarRightMenu = null;
    target.mIvPhotoDelete = null;
    target.mIvDrivingFaceDelete = null;
    target.mIvDrivingBackDelete = null;
    target.mIvTravelFaceDelete = null;
    target.mIvTravelBackDelete = null;
  }
}
