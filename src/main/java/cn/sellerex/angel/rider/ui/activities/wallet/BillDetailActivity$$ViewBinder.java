/*
 * Attaches BillDetailActivity's layout views to its fifteen fields. Each lookup is required and
 * cast to the field's type. No listeners are set, so unbind only has to null the fields.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in layout order: fifteen required lookups, each cast to its field's type. A missing id
   * stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_way, "field 'mTvWay'");
    target.mTvWay = finder.castView(view, R.id.tv_way, "field 'mTvWay'");
    view = finder.findRequiredView(source, R.id.tv_way_detail, "field 'mTvWayDetail'");
    target.mTvWayDetail = finder.castView(view, R.id.tv_way_detail, "field 'mTvWayDetail'");
    // lay_way, lay_balance and lay_time are row containers that setType shows or hides by record
    // type.
    view = finder.findRequiredView(source, R.id.lay_way, "field 'mLayWay'");
    target.mLayWay = finder.castView(view, R.id.lay_way, "field 'mLayWay'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_balance_detail, "field 'mTvBalanceDetail'");
    target.mTvBalanceDetail = finder.castView(view, R.id.tv_balance_detail, "field 'mTvBalanceDetail'");
    view = finder.findRequiredView(source, R.id.lay_balance, "field 'mLayBalance'");
    target.mLayBalance = finder.castView(view, R.id.lay_balance, "field 'mLayBalance'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_time_detail, "field 'mTvTimeDetail'");
    target.mTvTimeDetail = finder.castView(view, R.id.tv_time_detail, "field 'mTvTimeDetail'");
    view = finder.findRequiredView(source, R.id.lay_time, "field 'mLayTime'");
    target.mLayTime = finder.castView(view, R.id.lay_time, "field 'mLayTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_title_status, "field 'mTvTitleStatus'");
    target.mTvTitleStatus = finder.castView(view, R.id.tv_title_status, "field 'mTvTitleStatus'");
  }

  /**
   * Nulls all fifteen fields; nothing else was attached in bind.
   */
  @Override public void unbind(T target) {
    target.mTvExplain = null;
    target.mTvStatus = null;
    target.mTvWay = null;
    target.mTvWayDetail = null;
    target.mLayWay = null;
    target.mTvBalance = null;
    target.mTvBalanceDetail = null;
    target.mLayBalance = null;
    target.mTvTime = null;
    target.mTvTimeDetail = null;
    target.mLayTime = null;
    target.mTvNum = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvTitleStatus = null;
  }
}
