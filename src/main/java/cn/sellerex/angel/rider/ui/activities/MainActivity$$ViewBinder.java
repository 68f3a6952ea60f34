/*
 * Connects MainActivity's layout to its fields and click handler for ButterKnife. bind looks up
 * every required view by id through the Finder, casts it into the matching field of the target,
 * and attaches debouncing click listeners to six views that all forward to the target's single
 * onViewClicked. unbind later clears the same sixteen view fields.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * The type parameter lets one binder serve MainActivity and any subclass, since every field and
 * the click handler are reached through T.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. For views with a click handler it must still hold that
    // view when setOnClickListener runs, so the lookup, cast and listener steps for a view stay
    // together.
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from the source, so every id here must exist in the layout. castView reports the same text
    // if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_trust, "field 'mTvTrust'");
    target.mTvTrust = finder.castView(view, R.id.tv_trust, "field 'mTvTrust'");
    view = finder.findRequiredView(source, R.id.tv_today_order, "field 'mTvTodayOrder'");
    target.mTvTodayOrder = finder.castView(view, R.id.tv_today_order, "field 'mTvTodayOrder'");
    view = finder.findRequiredView(source, R.id.tv_today_income, "field 'mTvTodayIncome'");
    target.mTvTodayIncome = finder.castView(view, R.id.tv_today_income, "field 'mTvTodayIncome'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_real_status, "field 'mIvRealStatus'");
    target.mIvRealStatus = finder.castView(view, R.id.iv_real_status, "field 'mIvRealStatus'");
    // This description names both the field and the handler because the same view is stored in a
    // field and also made clickable.
    view = finder.findRequiredView(source, R.id.lay_real, "field 'mLayReal' and method 'onViewClicked'");
    target.mLayReal = finder.castView(view, R.id.lay_real, "field 'mLayReal'");
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_switch, "field 'mLaySwitch' and method 'onViewClicked'");
    target.mLaySwitch = finder.castView(view, R.id.lay_switch, "field 'mLaySwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch'");
    target.mIvSwitch = finder.castView(view, R.id.iv_switch, "field 'mIvSwitch'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch'");
    target.mTvSwitch = finder.castView(view, R.id.tv_switch, "field 'mTvSwitch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'mIvUser' and method 'onViewClicked'");
    target.mIvUser = finder.castView(view, R.id.iv_user, "field 'mIvUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_special_tool, "field 'mTvSpecialTool' and method 'onViewClicked'");
    target.mTvSpecialTool = finder.castView(view, R.id.tv_special_tool, "field 'mTvSpecialTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'mLayBottom'");
    target.mLayBottom = finder.castView(view, R.id.lay_bottom, "field 'mLayBottom'");
    view = finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvRedPoint'");
    target.mIvRedPoint = finder.castView(view, R.id.iv_red_point, "field 'mIvRedPoint'");
    // iv_news and tv_route are bound for clicks only, with no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_news, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_route, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * unbind drops the view references so the target no longer holds them. Listeners already set on
   * the views stay where they are.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTrust = null;
    target.mTvTodayOrder = null;
    target.mTvTodayIncome = null;
    target.mTvStatus = null;
    target.mIvRealStatus = null;
    target.mLayReal = null;
    target.mLaySwitch = null;
    target.mIvSwitch = null;
    target.mTvSwitch = null;
    target.mRecyclerView = null;
    target.mLlNoData = null;
    target.mIvUser = null;
    target.mTvSpecialTool = null;
    target.mLayBottom = null;
    target.mIvRedPoint = null;
  }
}
