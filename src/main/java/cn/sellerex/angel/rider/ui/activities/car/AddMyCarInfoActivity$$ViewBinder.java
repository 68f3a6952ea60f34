/*
 * Connects the car-information form's widgets to the fields of an AddMyCarInfoActivity and
 * detaches them afterwards. bind() finds each required view in the given source by resource id,
 * casts it, and stores it in the matching field of the target. It also attaches a click listener
 * to six of the views; each listener forwards the clicked view to the target's single
 * onViewClicked method, which tells them apart by id. unbind() clears the same fields so the
 * target no longer keeps those views.
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * Binder for one activity type: the generic bound lets bind and unbind write the activity's
 * package-visible view fields directly.
 */
public class AddMyCarInfoActivity$$ViewBinder<T extends AddMyCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup because only the click-bound views need the raw View after the cast.
    View view;
    // findRequiredView fails if the id is absent, and the message names the field and method that
    // needed it, so a layout missing any of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.sp_car_type, "field 'mSpCarType' and method 'onViewClicked'");
    target.mSpCarType = finder.castView(view, R.id.sp_car_type, "field 'mSpCarType'");
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text inputs have no click listener; the activity drives them through focus
    // listeners and reads their text on save.
    view = finder.findRequiredView(source, R.id.et_car_trade_mark, "field 'mEtCarTradeMark'");
    target.mEtCarTradeMark = finder.castView(view, R.id.et_car_trade_mark, "field 'mEtCarTradeMark'");
    view = finder.findRequiredView(source, R.id.et_car_person_name, "field 'mEtCarPersonName'");
    target.mEtCarPersonName = finder.castView(view, R.id.et_car_person_name, "field 'mEtCarPersonName'");
    view = finder.findRequiredView(source, R.id.et_car_person_telephone_num, "field 'mEtCarPersonTelephoneNum'");
    target.mEtCarPersonTelephoneNum = finder.castView(view, R.id.et_car_person_telephone_num, "field 'mEtCarPersonTelephoneNum'");
    view = finder.findRequiredView(source, R.id.iv_et_name_clear, "field 'mIvEtNameClear' and method 'onViewClicked'");
    target.mIvEtNameClear = finder.castView(view, R.id.iv_et_name_clear, "field 'mIvEtNameClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_et_tel_clear, "field 'mIvEtTelClear' and method 'onViewClicked'");
    target.mIvEtTelClear = finder.castView(view, R.id.iv_et_tel_clear, "field 'mIvEtTelClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their group are bound without listeners here; the activity registers
    // itself as the group's checked-change listener.
    view = finder.findRequiredView(source, R.id.rb_two, "field 'mRbTwo'");
    target.mRbTwo = finder.castView(view, R.id.rb_two, "field 'mRbTwo'");
    view = finder.findRequiredView(source, R.id.rb_three, "field 'mRbThree'");
    target.mRbThree = finder.castView(view, R.id.rb_three, "field 'mRbThree'");
    view = finder.findRequiredView(source, R.id.rg_box, "field 'mRgBox'");
    target.mRgBox = finder.castView(view, R.id.rg_box, "field 'mRgBox'");
    view = finder.findRequiredView(source, R.id.lay_box, "field 'mLayBox'");
    target.mLayBox = finder.castView(view, R.id.lay_box, "field 'mLayBox'");
    view = finder.findRequiredView(source, R.id.lay_weight, "field 'mLayWeight' and method 'onViewClicked'");
    target.mLayWeight = finder.castView(view, R.id.lay_weight, "field 'mLayWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_car_weight, "field 'mSpCarWeight'");
    target.mSpCarWeight = finder.castView(view, R.id.sp_car_weight, "field 'mSpCarWeight'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.iv_et_trade_clear, "field 'mIvEtTradeClear' and method 'onViewClicked'");
    target.mIvEtTradeClear = finder.castView(view, R.id.iv_et_trade_clear, "field 'mIvEtTradeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar's right-side text view is the last click target; the activity labels it as its
    // next-step action and runs save from it.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, the same fifteen, so the activity drops its
    // references to the views; the click listeners stay on the views themselves.
    target.mSpCarType = null;
    target.mEtCarTradeMark = null;
    target.mEtCarPersonName = null;
    target.mEtCarPersonTelephoneNum = null;
    target.mIvEtNameClear = null;
    target.mIvEtTelClear = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRgBox = null;
    target.mLayBox = null;
    target.mLayWeight = null;
    target.mSpCarWeight = null;
    target.mTvReason = null;
    target.mIvEtTradeClear = null;
    target.mToolbarRightMenu = null;
  }
}
