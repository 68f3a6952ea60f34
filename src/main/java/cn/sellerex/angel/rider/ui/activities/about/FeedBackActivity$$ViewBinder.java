/*
 * Wires FeedBackActivity's views for ButterKnife. bind stores the comment input and the submit
 * button in the target's fields and gives the button a debounced click listener that calls the
 * no-argument onViewClicked. unbind nulls both fields but leaves the listener on the button.
 */
package cn.sellerex.angel.rider.ui.activities.about;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class FeedBackActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.about.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input_comment, "field 'mEtInputComment'");
    target.mEtInputComment = finder.castView(view, R.id.et_input_comment, "field 'mEtInputComment'");
    // One lookup serves both the field and the listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.btn_confirm, "field 'mTvSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mEtInputComment = null;
    target.mTvSubmit = null;
  }
}
