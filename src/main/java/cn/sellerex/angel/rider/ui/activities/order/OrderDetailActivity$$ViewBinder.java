/*
 * Binds the order detail screen's views to the matching fields of an OrderDetailActivity and
 * releases them again. bind looks up each view by resource id, casts it to the field's type and
 * stores it on the target. Five of those views also get a click listener that forwards to the
 * target's onViewClicked. unbind nulls every field that bind set, so bind has to come first and
 * unbind after the views are no longer used.
 */
package cn.sellerex.angel.rider.ui.activities.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

/**
 * The type parameter lets the same binder serve OrderDetailActivity or any subclass of it, since
 * the target's fields and onViewClicked are inherited.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search runs. Every
   * lookup uses findRequiredView, so each of these 29 ids has to be present in the inflated
   * layout. The quoted text names the field, and the method too where one is wired, so a lookup
   * failure points to the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused. After each castView it still holds the raw view, which
    // is what the click listeners are attached to below.
    View view;
    // castView takes the same id and description as the lookup, so a view whose class doesn't
    // match the field type is reported against the same field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'");
    target.mTvReward = finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'mIvGender'");
    target.mIvGender = finder.castView(view, R.id.iv_gender, "field 'mIvGender'");
    view = finder.findRequiredView(source, R.id.tv_real, "field 'mTvReal'");
    target.mTvReal = finder.castView(view, R.id.tv_real, "field 'mTvReal'");
    view = finder.findRequiredView(source, R.id.tv_trust, "field 'mTvTrust'");
    target.mTvTrust = finder.castView(view, R.id.tv_trust, "field 'mTvTrust'");
    // The description names both the field and onViewClicked because this view is assigned to
    // mIvChat and also given a click handler.
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
    target.mIvChat = finder.castView(view, R.id.iv_chat, "field 'mIvChat'");
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled, so
    // a double tap on chat doesn't open two chat screens. The view that was clicked is passed on,
    // and onViewClicked tells the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone icon uses the same forwarding as chat. The target's switch on view id picks the
    // action.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_angel, "field 'mLayAngel'");
    target.mLayAngel = finder.castView(view, R.id.lay_angel, "field 'mLayAngel'");
    view = finder.findRequiredView(source, R.id.tv_start_city, "field 'mTvStartCity'");
    target.mTvStartCity = finder.castView(view, R.id.tv_start_city, "field 'mTvStartCity'");
    view = finder.findRequiredView(source, R.id.tv_start_area, "field 'mTvStartArea'");
    target.mTvStartArea = finder.castView(view, R.id.tv_start_area, "field 'mTvStartArea'");
    view = finder.findRequiredView(source, R.id.tv_trans_distance, "field 'mTvTransDistance'");
    target.mTvTransDistance = finder.castView(view, R.id.tv_trans_distance, "field 'mTvTransDistance'");
    view = finder.findRequiredView(source, R.id.tv_end_city, "field 'mTvEndCity'");
    target.mTvEndCity = finder.castView(view, R.id.tv_end_city, "field 'mTvEndCity'");
    view = finder.findRequiredView(source, R.id.tv_end_area, "field 'mTvEndArea'");
    target.mTvEndArea = finder.castView(view, R.id.tv_end_area, "field 'mTvEndArea'");
    view = finder.findRequiredView(source, R.id.lay_area, "field 'mLayArea'");
    target.mLayArea = finder.castView(view, R.id.lay_area, "field 'mLayArea'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress'");
    target.mTvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'mTvStartAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'mTvEndAddress'");
    target.mTvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'mTvEndAddress'");
    view = finder.findRequiredView(source, R.id.lay_address, "field 'mLayAddress'");
    target.mLayAddress = finder.castView(view, R.id.lay_address, "field 'mLayAddress'");
    view = finder.findRequiredView(source, R.id.tv_route_type, "field 'mTvRouteType'");
    target.mTvRouteType = finder.castView(view, R.id.tv_route_type, "field 'mTvRouteType'");
    view = finder.findRequiredView(source, R.id.tv_urgent, "field 'mTvUrgent'");
    target.mTvUrgent = finder.castView(view, R.id.tv_urgent, "field 'mTvUrgent'");
    view = finder.findRequiredView(source, R.id.lay_img, "field 'mLayImg'");
    target.mLayImg = finder.castView(view, R.id.lay_img, "field 'mLayImg'");
    view = finder.findRequiredView(source, R.id.lay_info, "field 'mLayInfo'");
    target.mLayInfo = finder.castView(view, R.id.lay_info, "field 'mLayInfo'");
    // A debounced click on the take button matters most, because it starts the weight check and
    // then the order request. Two taps close together would otherwise send two requests.
    view = finder.findRequiredView(source, R.id.tv_take, "field 'mTvTake' and method 'onViewClicked'");
    target.mTvTake = finder.castView(view, R.id.tv_take, "field 'mTvTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow toggles the info and navigation panels in the target, so a debounced click keeps
    // one tap from flipping the panels twice.
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onViewClicked'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation layout is stored in a field, because the arrow handler changes its
    // visibility, and it is also clickable to open the map chooser.
    view = finder.findRequiredView(source, R.id.lay_navigation, "field 'mLayNavigation' and method 'onViewClicked'");
    target.mLayNavigation = finder.castView(view, R.id.lay_navigation, "field 'mLayNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar title and the goods list have no click handlers here. The target sets the title
    // text per order type and gives the list its own adapter.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.recycler_goods, "field 'mRecyclerGoods'");
    target.mRecyclerGoods = finder.castView(view, R.id.recycler_goods, "field 'mRecyclerGoods'");
  }

  /**
   * Clears the same 29 fields that bind assigned, so the target keeps no references to views after
   * the layout is gone. The click listeners stay on the views themselves and aren't removed here.
   */
  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvReward = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvReal = null;
    target.mTvTrust = null;
    target.mIvChat = null;
    target.mIvPhone = null;
    target.mLayAngel = null;
    target.mTvStartCity = null;
    target.mTvStartArea = null;
    target.mTvTransDistance = null;
    target.mTvEndCity = null;
    target.mTvEndArea = null;
    target.mLayArea = null;
    target.mTvStartAddress = null;
    target.mTvDistance = null;
    target.mTvEndAddress = null;
    target.mLayAddress = null;
    target.mTvRouteType = null;
    target.mTvUrgent = null;
    target.mLayImg = null;
    target.mLayInfo = null;
    target.mTvTake = null;
    target.mIvArrow = null;
    target.mLayNavigation = null;
    target.mToolbarTitle = null;
    target.mRecyclerGoods = null;
  }
}
