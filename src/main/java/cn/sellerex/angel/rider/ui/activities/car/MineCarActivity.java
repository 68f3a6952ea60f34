/*
 * Shows the rider's vehicles in a paged pull-to-refresh list and opens AddMyCarInfoActivity to add
 * a vehicle or to edit a rejected one. initViewsAndEvents sets up the toolbar action, RefreshUtil
 * and the adapter, and initData starts the first request through sendNet. Each response clears the
 * list on page one, appends rows, switches between the list and the empty-state layout, and shows
 * or hides the no-more-data footer. pageNum moves forward when the server reports a later page.
 * Refresh, and a RESULT_OK return for request code 1288 or 1266, reload from page one. A
 * successful delete calls refreshUtil.onRefresh().
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.http.subscriber.RcListSubscriber;
import cn.sellerex.angel.rider.ui.bean.CarListBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.SwipeMenuView;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆列表
 */
public class MineCarActivity extends BaseActivity implements IOnRefreshListener, RefreshUtil.NoDateClick {
	@Bind(R.id.toolbar_right_menu)
	TextView mToolbarRightMenu;
	@Bind(R.id.recyclerView)
	JRecyclerView mRecyclerView;
	@Bind(R.id.btn_no_data_click)
	Button mBtnNoDataClick;
	@Bind(R.id.no_address_data)
	LinearLayout mNoAddressData;
	/**
	 * Wraps mAdapter so the no-more-data footer can be attached. sendNet replaces it with a new
	 * wrapper when a response has no vehicles.
	 */
	private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
	private RefreshUtil refreshUtil;
	/**
	 * Backing list shared by mAdapter and the row click handlers, which index it by the position
	 * captured at bind time.
	 */
	private List<CarListBean.VehicleListBean> mList = new ArrayList<>();
	private CommonAdapter<CarListBean.VehicleListBean> mAdapter;
	/**
	 * Page to request next. It is reset to 1 on refresh and after a successful add or edit, and
	 * set to next_page when a response reports a later page.
	 */
	private int pageNum = 1;
	/**
	 * Footer from no_more_data, inflated in initAdapter. It must exist before any response
	 * arrives, because sendNet changes its visibility unconditionally.
	 */
	View view = null;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_my_car;
	}
	
	@Override
	protected void initViewsAndEvents() {
		setmTitle("我的车辆");
		mToolbarRightMenu.setVisibility(View.VISIBLE);
		mToolbarRightMenu.setText("添加");
		mToolbarRightMenu.setTextSize(14);
		// The toolbar button, the empty-state button and RefreshUtil's no-data click all open
		// AddMyCarInfoActivity with "add" and request code 1288, so a successful add reloads page
		// one.
		mToolbarRightMenu.setOnClickListener(new MyAddClick());
		mBtnNoDataClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToActivityForResult(AddMyCarInfoActivity.class, "add", 1288);
			}
		});
		// RefreshUtil is passed into the list subscriber in sendNet, so it has to be built before
		// the first request.
		refreshUtil = new RefreshUtil(mContext, mRecyclerView);
		mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, R.drawable.shape_line));
		refreshUtil.setOnRefreshListener(this);
		refreshUtil.setOnDataClick(this);
		refreshUtil.setIsClick(true);
		initAdapter();
	}
	
	@Override
	protected void initData() {
		sendNet();
	}
	
	/**
	 * Requests one page of vehicles, sending the token, the current pageNum, the page size and
	 * platform code 10. The subscriber also receives refreshUtil.
	 */
	private void sendNet() {
		Map<String, Object> map = new HashMap<>();
		map.put("access_token", AppUtil.getToken());
		map.put("page_num", pageNum);
		map.put("page_size", pageSize);
		map.put("platform", 10);
		HttpHelperUser.getInstance(MineCarActivity.this).carList(new RcListSubscriber<CarListBean>(this, refreshUtil, new IOnNextListener<CarListBean>() {
			@Override
			public void onNext(CarListBean carListBean) {
				// Only a page-one response replaces the list; later pages append to the rows
				// already shown.
				if (pageNum == 1) {
					mList.clear();
				}
				if (carListBean.getVehicle_list() != null && carListBean.getVehicle_list().size() > 0) {
					mToolbarRightMenu.setVisibility(View.VISIBLE);
					mList.addAll(carListBean.getVehicle_list());
					mNoAddressData.setVisibility(View.GONE);
					mHeaderAndFooterWrapper.notifyDataSetChanged();
				} else {
					mToolbarRightMenu.setVisibility(View.GONE);
					mNoAddressData.setVisibility(View.VISIBLE);
					mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
					mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
					mHeaderAndFooterWrapper.notifyDataSetChanged();
				}
				// Example: with pageNum 1, a next_page of 2 stores 2, keeps load-more on and hides
				// the footer. A next_page of 1 or less leaves pageNum at 1, turns load-more off
				// and shows the footer.
				if (pageNum < carListBean.getNext_page()) {
					pageNum = carListBean.getNext_page();
					refreshUtil.enableLoad(true);
					view.setVisibility(View.GONE);
				} else {
					refreshUtil.enableLoad(false);
					view.setVisibility(View.VISIBLE);
				}
			}
		}), map);
	}
	
	@Override
	public void onRefresh() {
		// Resetting to 1 makes the response handler clear mList before it adds the first page.
		pageNum = 1;
		sendNet();
	}
	
	@Override
	public void onLoad() {
		// Fetches the pageNum stored by the previous response, which already points at the next
		// page.
		sendNet();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	
	@Override
	public void dataClick() {
		goToActivityForResult(AddMyCarInfoActivity.class, "add", 1288);
	}
	
	private class MyAddClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			goToActivityForResult(AddMyCarInfoActivity.class, "add", 1288);
		}
	}
	
	/**
	 * Builds the row adapter over mList and sets it on the RecyclerView, wrapped with a footer
	 * that starts hidden. Audit statuses 10 and 20 give a row dark text, the rounded item
	 * background and the vehicle drawables ending in _n. Every other status gives white text, the
	 * search-button background and the plain drawables.
	 */
	private void initAdapter() {
		mAdapter = new CommonAdapter<CarListBean.VehicleListBean>(mContext, R.layout.item_my_car, mList) {
			@Override
			protected void convert(ViewHolder holder, final CarListBean.VehicleListBean carsBean, final int position) {
				SwipeMenuView swipeMenuView = holder.getView(R.id.swpv_content);
				swipeMenuView.setIos(false).setLeftSwipe(true);
				holder.setText(R.id.tv_car_type, carsBean.getVehicle_brand());
				
				holder.setText(R.id.tv_car_person_name, carsBean.getOwner_name());
				holder.setText(R.id.tv_car_weight, carsBean.getVehicle_attribute());
				// These listeners keep the position of this bind and read mList only when tapped.
				holder.getView(R.id.ll_content_view).setOnClickListener(new onCarItemClick(position));
				holder.getView(R.id.ll_content_view).setOnLongClickListener(new onCarItemClick(position));
				holder.setOnClickListener(R.id.iv_del, new onDelClick(position));
				if (carsBean.getAudit_status() == 10
						|| carsBean.getAudit_status() == 20) {//审核中
					holder.setImageResource(R.id.iv_default_car, R.drawable.icon_car_auditing);
					holder.setTextColorRes(R.id.tv_car_name, R.color.color_text_dark);
					holder.setTextColorRes(R.id.tv_car_type, R.color.color_text_dark);
					holder.setTextColorRes(R.id.tv_car_weight, R.color.color_text_dark);
					holder.setTextColorRes(R.id.tv_car_person_name, R.color.color_text_dark);
				} else if (carsBean.getAudit_status() == 30) {//审核通过
					holder.setImageResource(R.id.iv_default_car, R.drawable.icon_car_success);
				} else if (carsBean.getAudit_status() == 40) {//审核拒绝
					holder.setImageResource(R.id.iv_default_car, R.drawable.icon_car_fail);
				}
				
				if (carsBean.getAudit_status() == 10
						|| carsBean.getAudit_status() == 20) {//审核中
					holder.setTextColorRes(R.id.tv_car_name, R.color.color_text_dark);
					holder.setTextColorRes(R.id.tv_car_type, R.color.color_text_dark);
					holder.setTextColorRes(R.id.tv_car_weight, R.color.color_text_dark);
					holder.setTextColorRes(R.id.tv_car_person_name, R.color.color_text_dark);
					holder.setBackgroundRes(R.id.lay_item, R.drawable.shape_route_radius_item);
				} else {
					holder.setTextColorRes(R.id.tv_car_name, R.color.color_white);
					holder.setTextColorRes(R.id.tv_car_type, R.color.color_white);
					holder.setTextColorRes(R.id.tv_car_weight, R.color.color_white);
					holder.setTextColorRes(R.id.tv_car_person_name, R.color.color_white);
					holder.setBackgroundRes(R.id.lay_item, R.drawable.shape_search_button_radius);
				}
				
				// Example: vehicle_type 10 with model 两厢 in status 20 shows icon_xiaoqiche_n. The
				// same car in status 30 shows icon_xiaoqiche, and any other model shows the
				// matching three variant.
				if (carsBean.getVehicle_type() == 10) {//小汽车
					holder.setText(R.id.tv_car_name, "汽车");
					if (carsBean.getAudit_status() == 10
							|| carsBean.getAudit_status() == 20) {
						if ("两厢".equals(carsBean.getVehicle_model())) {
							holder.setImageResource(R.id.iv_car, R.drawable.icon_xiaoqiche_n);
						} else {
							holder.setImageResource(R.id.iv_car, R.drawable.icon_xiaoqiche_three_n);
						}
					} else {
						if ("两厢".equals(carsBean.getVehicle_model())) {
							holder.setImageResource(R.id.iv_car, R.drawable.icon_xiaoqiche);
						} else {
							holder.setImageResource(R.id.iv_car, R.drawable.icon_xiaoqiche_three);
						}
					}
				} else if (carsBean.getVehicle_type() == 20) {//外卖摩托
					holder.setText(R.id.tv_car_name, "外卖摩托");
					if (carsBean.getAudit_status() == 10 || carsBean.getAudit_status() == 20) {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_motuo_n);
					} else {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_motuo);
					}
				} else if (carsBean.getVehicle_type() == 30) {//货运车
					holder.setText(R.id.tv_car_name, "货运车");
					if (carsBean.getAudit_status() == 10 || carsBean.getAudit_status() == 20) {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_huoche_n);
					} else {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_huoche);
					}
				} else if (carsBean.getVehicle_type() == 40) {//冷链车
					holder.setText(R.id.tv_car_name, "冷链车");
					if (carsBean.getAudit_status() == 10 || carsBean.getAudit_status() == 20) {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_lenglianche_n);
					} else {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_lenglianche);
					}
				} else if (carsBean.getVehicle_type() == 50) {//面包车
					holder.setText(R.id.tv_car_name, "配送面包车");
					if (carsBean.getAudit_status() == 10 || carsBean.getAudit_status() == 20) {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_mianbaoche_n);
					} else {
						holder.setImageResource(R.id.iv_car, R.drawable.icon_mianbaoche);
					}
				}
				
			}
		};
		view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data, null);
		mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
		mHeaderAndFooterWrapper.addFootView(view);
		mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
		// The footer stays hidden until sendNet sees a response with no later page.
		view.setVisibility(View.GONE);
	}
	
	/**
	 * Handles taps on a row's content. Only a vehicle with audit status 40 opens
	 * AddMyCarInfoActivity, with its vehicle id and request code 1288, so a successful edit
	 * reloads page one. The size check skips the lookup when the list is empty.
	 */
	private class onCarItemClick implements View.OnClickListener, View.OnLongClickListener {
		int tagPosition;
		
		public onCarItemClick(int position) {
			this.tagPosition = position;
		}
		
		@Override
		public void onClick(View v) {
			if (mList.size() > 0) {
				if (mList.get(tagPosition).getAudit_status() == 40) {
					goToActivityForResult(AddMyCarInfoActivity.class, mList.get(tagPosition).getVehicle_id(), 1288);
				}
			}
		}
		
		@Override
		public boolean onLongClick(View v) {
			// Returning false leaves the long press unconsumed, so this listener does not mark it
			// as handled.
			return false;
		}
	}
	
	/**
	 * 删除车辆提醒弹框
	 */
	private void deleteCar(final String carid) {
		// Asks for confirmation before deleting. Dialog position 0 sends the delete request for
		// carid. Position 1, any other position and cancelling the dialog do nothing.
		DialogMaker.showConfirmDialog(mContext, "删除后不可恢复，确定要删", "除车辆吗？", R.drawable.icon_dialog_mark, "取消", "好", new DialogMaker.DialogCallBack() {
			@Override
			public void onButtonClicked(Dialog dialog, int position, Object tag) {
				switch (position) {
					case 0:
						Map<String, Object> map = new HashMap<>();
						map.put("access_token", AppUtil.getToken());
						map.put("vehicle_id", carid);
						HttpHelperUser.getInstance(mContext).deleteCar(new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
							@Override
							public void onNext(ResultBean resultBean) {
								// The list reloads only from onNext, so it stays as it is if no
								// result arrives.
								refreshUtil.onRefresh();
							}
						}), map);
						break;
					case 1:
						break;
					default:
						break;
				}
			}
			
			@Override
			public void onCancelDialog(Dialog dialog, Object tag) {
				
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns reload the list, so a cancelled add or edit leaves it unchanged.
		// Either request code resets to page one and fetches again.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1288:
				case 1266:
					pageNum = 1;
					sendNet();
					break;
			}
		}
	}
	
	/**
	 * Opens the delete confirmation for the vehicle at the position captured when the row was
	 * bound. The size check avoids indexing an empty list.
	 */
	private class onDelClick implements View.OnClickListener {
		int tagPosition;
		
		public onDelClick(int position) {
			this.tagPosition = position;
		}
		
		@Override
		public void onClick(View v) {
			if (mList.size() > 0) {
				deleteCar(mList.get(tagPosition).getVehicle_id());
			}
		}
	}
}
