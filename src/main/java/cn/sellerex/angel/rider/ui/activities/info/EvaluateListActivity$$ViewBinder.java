/*
 * Looks up the required view with id recyclerView in the given source, casts it to JRecyclerView
 * and stores it in the activity's mRecyclerView; unbind clears that field so the activity no
 * longer holds the view.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (JRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
