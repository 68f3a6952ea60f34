/*
 * Binds SearchOrderActivity's views and click handlers. bind looks up each required id in source
 * through the Finder, casts the view to the field's type and stores it on the target. For three
 * ids it also attaches a listener that forwards the click to target.onViewClicked. unbind later
 * clears the five view fields.
 */
package cn.sellerex.angel.rider.ui.activities.order;

import android.view.View;

import cn.sellerex.angel.rider.R;

public class SearchOrderActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.order.SearchOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field or method, so that failure says which binding broke.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // The toolbar menu is both a field and a click target, so one lookup serves both: the cast
    // fills the field and the same view gets the listener.
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = (android.widget.TextView) finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (android.widget.TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_new_count, "field 'mTvNewCount'");
    target.mTvNewCount = (android.widget.TextView) finder.castView(view, R.id.tv_new_count, "field 'mTvNewCount'");
    view = (View) finder.findRequiredView(source, R.id.surface_view, "field 'mSurfaceView'");
    target.mSurfaceView = (com.gplibs.magicsurfaceview.MagicSurfaceView) finder.castView(view, R.id.surface_view, "field 'mSurfaceView'");
    // tv_refresh and tv_achievement are bound only for clicks, so no field holds them and unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_achievement, "method 'onViewClicked'");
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
    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.mRecyclerView = null;
    target.mToolbarRightMenu = null;
    target.mTvCount = null;
    target.mTvNewCount = null;
    target.mSurfaceView = null;
  }
}
