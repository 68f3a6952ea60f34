/*
 * Wires ChooseBankActivity's views to its fields. bind looks up the required recycler view and add
 * button in the source and casts them into the target's fields. It also sends clicks on the add
 * button through a debouncing listener to onViewClicked. unbind clears both fields again.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class ChooseBankActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.wallet.ChooseBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // The description names both the field and the click method, so a missing cb_add view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.cb_add, "field 'mCbAdd' and method 'onViewClicked'");
    target.mCbAdd = finder.castView(view, R.id.cb_add, "field 'mCbAdd'");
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
    target.mRecyclerView = null;
    target.mCbAdd = null;
  }
}
