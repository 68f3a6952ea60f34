/*
 * Wires AboutActivity's views for ButterKnife. bind looks up the version text view and stores it
 * in the target's field. It then attaches a click listener to each of four rows, and every
 * listener forwards to the one onViewClicked handler, which tells the rows apart by the clicked
 * view's id. unbind clears only the stored field and leaves the listeners on the views.
 */
package cn.sellerex.angel.rider.ui.activities.about;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class AboutActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.about.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this field if the layout lacks the id, so a
    // renamed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_app_version, "field 'mTvAppVersion'");
    target.mTvAppVersion = finder.castView(view, R.id.tv_app_version, "field 'mTvAppVersion'");
    view = finder.findRequiredView(source, R.id.tv_version, "method 'onViewClicked'");
    // The debouncing listener drops further taps until the main thread has run once more after a
    // handled tap, so a fast double tap fires the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_business, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvAppVersion = null;
  }
}
