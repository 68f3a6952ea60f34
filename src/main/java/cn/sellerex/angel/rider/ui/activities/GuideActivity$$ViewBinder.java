/*
 * Connects the guide screen's layout to GuideActivity: bind looks up six views by id in the
 * source, casts each to the type of the target's field and stores it there, and routes clicks on
 * the next button to onViewClicked; unbind clears the same six fields.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class GuideActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the description string names the field in the error the finder
    // raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.in_viewpager, "field 'mInViewpager'");
    target.mInViewpager = finder.castView(view, R.id.in_viewpager, "field 'mInViewpager'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // onViewClicked once instead of starting navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.in_ll, "field 'mInLl'");
    target.mInLl = finder.castView(view, R.id.in_ll, "field 'mInLl'");
    view = finder.findRequiredView(source, R.id.iv_light_dots, "field 'mIvLightDots'");
    target.mIvLightDots = finder.castView(view, R.id.iv_light_dots, "field 'mIvLightDots'");
    view = finder.findRequiredView(source, R.id.rl_dots, "field 'mRlDots'");
    target.mRlDots = finder.castView(view, R.id.rl_dots, "field 'mRlDots'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'");
    target.mActivityMain = finder.castView(view, R.id.activity_main, "field 'mActivityMain'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays attached to
   * the button view.
   */
  @Override public void unbind(T target) {
    target.mInViewpager = null;
    target.mBtNext = null;
    target.mInLl = null;
    target.mIvLightDots = null;
    target.mRlDots = null;
    target.mActivityMain = null;
  }
}
