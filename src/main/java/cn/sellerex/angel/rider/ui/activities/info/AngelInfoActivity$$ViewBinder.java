/*
 * Connects the views of AngelInfoActivity's layout to its fields and its click handler, and later
 * lets them go. bind looks up each of fifteen required views under source, casts it to the type of
 * the matching field and stores it on target. Five of those views (the toolbar menu, the avatar,
 * and the real-name, car and deposit rows) also get a listener that forwards the click to
 * target.onViewClicked. unbind nulls the same fifteen fields, so after it runs they stay null
 * until bind runs again.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class AngelInfoActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.info.AngelInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws when the id is absent under
   * source. The string passed with it names the field and method, so that failure message says
   * which binding broke. castView fails in the same way when the view found is not the field's
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a double tap opens one screen, not two. All five listeners share
    // target.onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onViewClicked'");
    target.mIvUserHead = finder.castView(view, R.id.iv_user_head, "field 'mIvUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no listener, so tapping them does nothing here.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'mTvDeposit'");
    target.mTvDeposit = finder.castView(view, R.id.tv_deposit, "field 'mTvDeposit'");
    view = finder.findRequiredView(source, R.id.tv_real, "field 'mTvReal'");
    target.mTvReal = finder.castView(view, R.id.tv_real, "field 'mTvReal'");
    view = finder.findRequiredView(source, R.id.pb_trust_value, "field 'mPbTrustValue'");
    target.mPbTrustValue = finder.castView(view, R.id.pb_trust_value, "field 'mPbTrustValue'");
    view = finder.findRequiredView(source, R.id.tv_trust_value, "field 'mTvTrustValue'");
    target.mTvTrustValue = finder.castView(view, R.id.tv_trust_value, "field 'mTvTrustValue'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_deposit, "field 'mIvDeposit'");
    target.mIvDeposit = finder.castView(view, R.id.iv_deposit, "field 'mIvDeposit'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'mIvCar'");
    target.mIvCar = finder.castView(view, R.id.iv_car, "field 'mIvCar'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
    target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view = finder.findRequiredView(source, R.id.iv_real, "field 'mIvReal'");
    target.mIvReal = finder.castView(view, R.id.iv_real, "field 'mIvReal'");
    // The three rows need both the field and the click handler; the message string says so in case
    // the lookup fails.
    view = finder.findRequiredView(source, R.id.lay_real, "field 'mLayReal' and method 'onViewClicked'");
    target.mLayReal = finder.castView(view, R.id.lay_real, "field 'mLayReal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_car, "field 'mLayCar' and method 'onViewClicked'");
    target.mLayCar = finder.castView(view, R.id.lay_car, "field 'mLayCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_deposit, "field 'mLayDeposit' and method 'onViewClicked'");
    target.mLayDeposit = finder.castView(view, R.id.lay_deposit, "field 'mLayDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same set of fifteen, so a view added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbarRightMenu = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mTvDeposit = null;
    target.mTvReal = null;
    target.mPbTrustValue = null;
    target.mTvTrustValue = null;
    target.mRecyclerView = null;
    target.mIvDeposit = null;
    target.mIvCar = null;
    target.mTvCar = null;
    target.mIvReal = null;
    target.mLayReal = null;
    target.mLayCar = null;
    target.mLayDeposit = null;
  }
}
