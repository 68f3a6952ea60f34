/*
 * Attaches BillActivity's layout views to its fields and sends clicks on the mask view and the
 * toolbar to onViewClicked through debouncing listeners. Each lookup is required, so binding fails
 * if the layout lacks one of these ids. unbind clears the four fields but leaves the listeners on
 * the views.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_bill, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rlv_bill, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    // mTvMask is declared as a plain View, so it is stored without a cast; the same lookup also
    // gets the click listener.
    view = finder.findRequiredView(source, R.id.tv_mask, "field 'mTvMask' and method 'onViewClicked'");
    target.mTvMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    // The toolbar has no field on the activity; it is looked up only so it can forward clicks.
    view = finder.findRequiredView(source, R.id.common_toolbar, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbarRightImg = null;
    target.mTvMask = null;
    target.mTvNoData = null;
  }
}
