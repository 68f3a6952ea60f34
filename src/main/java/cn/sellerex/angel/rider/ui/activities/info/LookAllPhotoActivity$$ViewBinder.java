/*
 * Fills the activity's mRecyclerView and mToolbarTitle from the source by id, in that order; the
 * required lookups fail at bind time with the quoted field name if a view is missing. unbind sets
 * both fields back to null.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

public class LookAllPhotoActivity$$ViewBinder<T extends LookAllPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (JRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // The title view is bound so the photo callback can write the total photo count into it.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
  }
}
