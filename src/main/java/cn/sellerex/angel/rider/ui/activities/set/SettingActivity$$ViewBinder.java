/*
 * Connects SettingActivity to its inflated layout. bind finds the two switches and the cache label
 * by resource id and stores them in the activity's fields. It gives three clickable views one
 * shared kind of listener that passes the clicked view to onViewClicked, and unbind releases the
 * field references.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.ShSwitchView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.shs_voice, "field 'mShsVoice'");
    target.mShsVoice = finder.castView(view, R.id.shs_voice, "field 'mShsVoice'");
    view = finder.findRequiredView(source, R.id.shs_shake, "field 'mShsShake'");
    target.mShsShake = finder.castView(view, R.id.shs_shake, "field 'mShsShake'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    view = finder.findRequiredView(source, R.id.tv_security, "method 'onViewClicked'");
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled, so one tap opens one screen or starts one cache clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_clear_cache, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mShsVoice = null;
    target.mShsShake = null;
    target.mTvCache = null;
  }
}
