/*
 * Connects the views of a TaskMapActivity layout to the activity's fields and sends their clicks
 * to it. bind looks up each view by id in source through the finder and casts it into the matching
 * field on target. For six of the views it also adds a debouncing listener that passes the clicked
 * view to target.onViewClicked, which then switches on the view id. unbind sets every field that
 * bind filled back to null, so the activity stops holding those views.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * Takes a generic T so one binder serves TaskMapActivity and its subclasses, and writes straight
 * to their package-visible fields.
 */
public class TaskMapActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.task.TaskMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view only needs to live long enough
    // to be cast and, for some, given a listener.
    View view;
    // ButterKnife's findRequiredView fails with an error that quotes the description string if the
    // id is not in source. That string names the field and the click method for the error message
    // only.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, here TextView, and fails with
    // the field description if the types do not match.
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener drops further taps that arrive before the previous tap has been
    // handled, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onViewClicked, so the activity has to tell buttons
          // apart by view.getId().
          target.onViewClicked(p0);
        }
      });
    // The start and end labels, the two address labels, the status time and the accept time are
    // bound for display only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress'");
    target.mTvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'mTvStartAddress'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'mTvEndAddress'");
    target.mTvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'mTvEndAddress'");
    view = finder.findRequiredView(source, R.id.iv_task_navigation, "field 'mIvTakeNavigation' and method 'onViewClicked'");
    target.mIvTakeNavigation = finder.castView(view, R.id.iv_task_navigation, "field 'mIvTakeNavigation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_start_call_Phone, "field 'mIvStartCallPhone' and method 'onViewClicked'");
    target.mIvStartCallPhone = finder.castView(view, R.id.iv_start_call_Phone, "field 'mIvStartCallPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_end_call_Phone, "field 'mIvEndCallPhone' and method 'onViewClicked'");
    target.mIvEndCallPhone = finder.castView(view, R.id.iv_end_call_Phone, "field 'mIvEndCallPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // tv_take_address is a TextView, but it is bound with a click handler like the image buttons.
    view = finder.findRequiredView(source, R.id.tv_take_address, "field 'mTvTakeAddress' and method 'onViewClicked'");
    target.mTvTakeAddress = finder.castView(view, R.id.tv_take_address, "field 'mTvTakeAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'mTvStatusTime'");
    target.mTvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'mTvStatusTime'");
    view = finder.findRequiredView(source, R.id.tv_accept_time, "field 'mTvAcceptTime'");
    target.mTvAcceptTime = finder.castView(view, R.id.tv_accept_time, "field 'mTvAcceptTime'");
    view = finder.findRequiredView(source, R.id.iv_start_chat, "field 'mIvStartChat' and method 'onViewClicked'");
    target.mIvStartChat = finder.castView(view, R.id.iv_start_chat, "field 'mIvStartChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  /**
   * Only clears the 13 fields bind assigned. A field added to bind also needs a matching null
   * here, or the activity keeps a reference to its view.
   */
  @Override
  public void unbind(T target) {
    target.mToolbarRightMenu = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvStartAddress = null;
    target.mTvEndAddress = null;
    target.mIvTakeNavigation = null;
    target.mIvStartCallPhone = null;
    target.mIvEndCallPhone = null;
    target.mTvTakeAddress = null;
    target.mTvStatusTime = null;
    target.mTvAcceptTime = null;
    target.mIvStartChat = null;
    target.mToolbarTitle = null;
  }
}
