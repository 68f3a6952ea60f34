/*
 * Looks up every view of the task detail screen by resource id and stores it in the matching field
 * of a TaskDetailActivity, then attaches click handlers. bind walks the layout in one pass and
 * reuses a single local view variable. Each step finds a required view, casts it to the field's
 * declared type and assigns it. For seven of the ids it also installs a debounced listener that
 * forwards to the activity's onViewClicked. unbind reverses the assignments by nulling each field,
 * so bind must run before the activity touches any of these fields, and unbind only after it
 * stops.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.view.View;

import cn.sellerex.angel.rider.R;

/**
 * Generic over T so the same code can bind any TaskDetailActivity subclass. Every field written
 * here must be reachable from this package, because it is assigned directly rather than through a
 * setter.
 */
public class TaskDetailActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.task.TaskDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. The first id that is missing, or whose view has the wrong
   * type, throws. Fields bound before that point stay assigned and later ones stay null, so a
   * layout change that drops any of these ids fails at bind time rather than later on first use.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Holds only the most recently found view, so each listener must be attached right after its
    // own lookup, before view is reassigned.
    View view;
    // The description string names both the field and the click method, so the failure message for
    // a missing id says what depends on it.
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
    // castView converts the generic View to the field's declared type, an ImageView here, and
    // reports the id and field name on a mismatch.
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // All seven clickable views share onViewClicked, which switches on the view id, so the
        // clicked view is passed through unchanged.
        target.onViewClicked(p0);
      }
    });
    // Plain display fields get no listener; only their reference is stored.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'mTvStatusTime'");
    target.mTvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'mTvStatusTime'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'mTvFinishTime'");
    target.mTvFinishTime = finder.castView(view, R.id.tv_finish_time, "field 'mTvFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_status_reason, "field 'mTvStatusReason'");
    target.mTvStatusReason = finder.castView(view, R.id.tv_status_reason, "field 'mTvStatusReason'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.lay_reason, "field 'mLayReason'");
    target.mLayReason = finder.castView(view, R.id.lay_reason, "field 'mLayReason'");
    view = finder.findRequiredView(source, R.id.tv_scan_packaging_barcode, "field 'mTvScanPackagingBarcode'");
    // The activity declares this field as an EditText so the rider can type a barcode. The cast
    // fails if the layout turns it into a plain TextView.
    target.mTvScanPackagingBarcode = finder.castView(view, R.id.tv_scan_packaging_barcode, "field 'mTvScanPackagingBarcode'");
    // Scan icon next to the barcode input; its click starts the scanner from onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_packaging_barcode, "field 'mIvPackagingBarcode' and method 'onViewClicked'");
    target.mIvPackagingBarcode = finder.castView(view, R.id.iv_packaging_barcode, "field 'mIvPackagingBarcode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_package_bar_code, "field 'mLayPackageBarCode'");
    target.mLayPackageBarCode = finder.castView(view, R.id.lay_package_bar_code, "field 'mLayPackageBarCode'");
    view = finder.findRequiredView(source, R.id.tv_code_name, "field 'mTvCodeName'");
    target.mTvCodeName = finder.castView(view, R.id.tv_code_name, "field 'mTvCodeName'");
    view = finder.findRequiredView(source, R.id.tv_take_code, "field 'mTvTakeCode'");
    target.mTvTakeCode = finder.castView(view, R.id.tv_take_code, "field 'mTvTakeCode'");
    view = finder.findRequiredView(source, R.id.lay_send_code, "field 'mLaySendCode'");
    target.mLaySendCode = finder.castView(view, R.id.lay_send_code, "field 'mLaySendCode'");
    // RecyclerView that shows the grid of photos the rider has uploaded.
    view = finder.findRequiredView(source, R.id.jrc_add_photo, "field 'mJrcAddPhoto'");
    target.mJrcAddPhoto = finder.castView(view, R.id.jrc_add_photo, "field 'mJrcAddPhoto'");
    view = finder.findRequiredView(source, R.id.lay_upload_photo, "field 'mLayUploadPhoto'");
    target.mLayUploadPhoto = finder.castView(view, R.id.lay_upload_photo, "field 'mLayUploadPhoto'");
    view = finder.findRequiredView(source, R.id.lay_photo, "field 'mLayPhoto'");
    target.mLayPhoto = finder.castView(view, R.id.lay_photo, "field 'mLayPhoto'");
    view = finder.findRequiredView(source, R.id.tv_package, "field 'mTvPackage'");
    target.mTvPackage = finder.castView(view, R.id.tv_package, "field 'mTvPackage'");
    view = finder.findRequiredView(source, R.id.lay_show_code, "field 'mLayShowCode'");
    target.mLayShowCode = finder.castView(view, R.id.lay_show_code, "field 'mLayShowCode'");
    // The field's type is HackyViewPager, so the pager element in the layout must be that class or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.iv_pic_num, "field 'mIvPicNum'");
    target.mIvPicNum = finder.castView(view, R.id.iv_pic_num, "field 'mIvPicNum'");
    view = finder.findRequiredView(source, R.id.tv_pic_num, "field 'mTvPicNum'");
    target.mTvPicNum = finder.castView(view, R.id.tv_pic_num, "field 'mTvPicNum'");
    view = finder.findRequiredView(source, R.id.lay_image_num, "field 'mLayImageNum'");
    target.mLayImageNum = finder.castView(view, R.id.lay_image_num, "field 'mLayImageNum'");
    view = finder.findRequiredView(source, R.id.lay_pic_map, "field 'mLayPicMap'");
    target.mLayPicMap = finder.castView(view, R.id.lay_pic_map, "field 'mLayPicMap'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    // The whole row toggles the detail section. The arrow bound just above has no listener of its
    // own and only changes its image.
    view = finder.findRequiredView(source, R.id.lay_check_detail, "field 'mLayCheckDetail' and method 'onViewClicked'");
    target.mLayCheckDetail = finder.castView(view, R.id.lay_check_detail, "field 'mLayCheckDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress'");
    target.mTvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'mTvStartAddress'");
    // Start-side phone icon; the number it dials is filled in by the activity once the task loads.
    view = finder.findRequiredView(source, R.id.iv_start_phone, "field 'mIvStartPhone' and method 'onViewClicked'");
    target.mIvStartPhone = finder.castView(view, R.id.iv_start_phone, "field 'mIvStartPhone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'mTvEndAddress'");
    target.mTvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'mTvEndAddress'");
    // End-side phone icon; the activity only stores a number for it while the task is in transit.
    view = finder.findRequiredView(source, R.id.iv_end_phone, "field 'mIvEndPhone' and method 'onViewClicked'");
    target.mIvEndPhone = finder.castView(view, R.id.iv_end_phone, "field 'mIvEndPhone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_address_info, "field 'mLayAddressInfo'");
    target.mLayAddressInfo = finder.castView(view, R.id.lay_address_info, "field 'mLayAddressInfo'");
    view = finder.findRequiredView(source, R.id.tv_express_type, "field 'mTvExpressType'");
    target.mTvExpressType = finder.castView(view, R.id.tv_express_type, "field 'mTvExpressType'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'");
    target.mTvReward = finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    view = finder.findRequiredView(source, R.id.lay_express_info, "field 'mLayExpressInfo'");
    target.mLayExpressInfo = finder.castView(view, R.id.lay_express_info, "field 'mLayExpressInfo'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.lay_desc, "field 'mLayDesc'");
    target.mLayDesc = finder.castView(view, R.id.lay_desc, "field 'mLayDesc'");
    view = finder.findRequiredView(source, R.id.lay_detail, "field 'mLayDetail'");
    target.mLayDetail = finder.castView(view, R.id.lay_detail, "field 'mLayDetail'");
    view = finder.findRequiredView(source, R.id.tv_task_no, "field 'mTvTaskNo'");
    target.mTvTaskNo = finder.castView(view, R.id.tv_task_no, "field 'mTvTaskNo'");
    view = finder.findRequiredView(source, R.id.tv_task_time, "field 'mTvTaskTime'");
    target.mTvTaskTime = finder.castView(view, R.id.tv_task_time, "field 'mTvTaskTime'");
    // The single confirm button. What a click does depends on the task status at click time.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto'");
    target.mTvPhoto = finder.castView(view, R.id.tv_photo, "field 'mTvPhoto'");
    // Toolbar text action; a click goes straight to the cancel dialog.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; the activity sets the title text later, from the loaded order type.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  /**
   * Clears every field bound above so the activity no longer references its views. The click
   * listeners stay attached to the views themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbarRightImg = null;
    target.mTvStatus = null;
    target.mTvStatusTime = null;
    target.mTvFinishTime = null;
    target.mTvStatusReason = null;
    target.mTvReason = null;
    target.mLayReason = null;
    target.mTvScanPackagingBarcode = null;
    target.mIvPackagingBarcode = null;
    target.mLayPackageBarCode = null;
    target.mTvCodeName = null;
    target.mTvTakeCode = null;
    target.mLaySendCode = null;
    target.mJrcAddPhoto = null;
    target.mLayUploadPhoto = null;
    target.mLayPhoto = null;
    target.mTvPackage = null;
    target.mLayShowCode = null;
    target.mPager = null;
    target.mIvPicNum = null;
    target.mTvPicNum = null;
    target.mLayImageNum = null;
    target.mLayPicMap = null;
    target.mTvInfo = null;
    target.mIvArrow = null;
    target.mLayCheckDetail = null;
    target.mTvStart = null;
    target.mTvStartAddress = null;
    target.mIvStartPhone = null;
    target.mTvEnd = null;
    target.mTvEndAddress = null;
    target.mIvEndPhone = null;
    target.mLayAddressInfo = null;
    target.mTvExpressType = null;
    target.mTvReward = null;
    target.mLayExpressInfo = null;
    target.mTvDesc = null;
    target.mLayDesc = null;
    target.mLayDetail = null;
    target.mTvTaskNo = null;
    target.mTvTaskTime = null;
    target.mTvConfirm = null;
    target.mTvPhoto = null;
    target.mToolbarRightMenu = null;
    target.mToolbarTitle = null;
  }
}
