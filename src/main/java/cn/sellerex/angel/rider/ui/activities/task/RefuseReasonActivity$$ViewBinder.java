/*
 * Connects RefuseReasonActivity to its layout. bind fetches the reason radio group, the remark
 * input and the photo grid by id into the activity's fields, and routes debounced clicks on the
 * publish view to the no-argument onViewClicked. unbind clears the three fields.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.MyRadioGroup;

public class RefuseReasonActivity$$ViewBinder<T extends RefuseReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.et_input_comment, "field 'mEtInputComment'");
    target.mEtInputComment = finder.castView(view, R.id.et_input_comment, "field 'mEtInputComment'");
    view = finder.findRequiredView(source, R.id.jrc_add_photo, "field 'mJrcAddPhoto'");
    target.mJrcAddPhoto = finder.castView(view, R.id.jrc_add_photo, "field 'mJrcAddPhoto'");
    view = finder.findRequiredView(source, R.id.tv_comment_publish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The publish click listener stays on its view; only fields are cleared.
    target.mRadioGroup = null;
    target.mEtInputComment = null;
    target.mJrcAddPhoto = null;
  }
}
