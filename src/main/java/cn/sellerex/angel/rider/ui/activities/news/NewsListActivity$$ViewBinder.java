/*
 * Connects NewsListActivity to its layout: bind looks up the recycler view, toolbar title and
 * common toolbar in the source by id, casts each one and stores it in the target's fields, and
 * unbind clears those same fields. Bind must run before the activity reads these fields.
 */
package cn.sellerex.angel.rider.ui.activities.news;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

public class NewsListActivity$$ViewBinder<T extends NewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
  }

  /**
   * Nulls all three fields bind set.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.mCommonToolbar = null;
  }
}
