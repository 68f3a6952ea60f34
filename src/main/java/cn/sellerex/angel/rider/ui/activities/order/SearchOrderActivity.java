/*
 * Shows a rider the nearby orders that can be taken and lets them open, call, chat about or take
 * each one. operLocationData stores lat, lng and area code and calls getData, which replaces mList
 * in place and updates the unfinished-task badge. A 60-second Timer calls getOrderCount, and a
 * positive count slides the list down to reveal a new-orders banner. Taking an order runs
 * checkWeight, then takeOrder. On success the row is scrolled, animated off on the
 * MagicSurfaceView, and then the adapter is rebuilt and the list reloaded.
 */
package cn.sellerex.angel.rider.ui.activities.order;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.base.BaseResult;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.http.subscriber.RcListSubscriber;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.DepositRechargeActivity;
import cn.sellerex.angel.rider.ui.bean.AllOrderBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.customview.util.Direction;
import cn.sellerex.angel.rider.view.customview.util.MacWindowAnimUpdater;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.gplibs.magicsurfaceview.MagicScene;
import com.gplibs.magicsurfaceview.MagicSceneBuilder;
import com.gplibs.magicsurfaceview.MagicSurface;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.gplibs.magicsurfaceview.MagicUpdaterListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * RefreshUtil calls back through IOnRefreshListener. Load-more is switched off in initAdapter, so
 * onLoad is left empty and only onRefresh does work.
 */
public class SearchOrderActivity extends BaseActivity implements IOnRefreshListener {

    @Bind(R.id.recyclerView)
    JRecyclerView mRecyclerView;
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_new_count)
    TextView mTvNewCount;
    @Bind(R.id.surface_view)
    MagicSurfaceView mSurfaceView;

    private CommonAdapter<AllOrderBean.OrderListBean> mAdapter;
    /**
     * The adapter holds this same list object. getData, onRefresh and the click guards all work on
     * it in place, so the reference is never swapped, only cleared and refilled.
     */
    private List<AllOrderBean.OrderListBean> mList = new ArrayList<>();
    private String accessToken;
    private RefreshUtil refreshUtil;
    /**
     * Set by operLocationData and sent by takeOrder and getOrderCount. They stay 0.0 until the
     * first location arrives. getData reads locationData instead.
     */
    private double lat, lng;
    /**
     * Stays 0 until a city code parses as an int. A code that fails to parse leaves whatever value
     * was there before.
     */
    private int area_code;
    /**
     * Reset at the start of every getData and sent as last_time by getOrderCount, so the new-order
     * check is measured from the last full load.
     */
    private String time;
    /**
     * Measured in onWindowFocusChanged. paddingHeight is the banner's Y and countHeight is that Y
     * plus the banner's height. showCount and closeCount animate the list's Y between the two.
     */
    private float paddingHeight, countHeight;
    private ValueAnimator animation;
    private Timer timerData;
    /**
     * Set on the UI thread by the scroll step, then read and cleared on the Timer thread by the
     * animation step. The animation runs only if the scroll step ran first for this take.
     */
    private boolean b4animation = false;
    /**
     * The unfinished-task count from the last getData. It drives the badge text and decides
     * whether the toolbar button leads to the task prompt or to the close dialog.
     */
    private int count;
    private long userId;
    private String userName;
    private String userHead;
    private TencentLocationData locationData;
    private boolean isRefresh = false;
    private RequestTimerTask task;
    /**
     * True while the list is pushed down to show the new-orders banner. It stops getOrderCount
     * from starting showCount again, and makes onRefresh close the banner instead of polling.
     */
    private boolean isShow = false;
    private String specialTag;
    private Bitmap selectitem_sceenshot;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("找运单");
        mToolbarRightMenu.setText("收工");
        mToolbarRightMenu.setVisibility(View.VISIBLE);

        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, R.drawable.shape_line));
        initAdapter();
        accessToken = AppUtil.getToken();
        // The first poll runs after 60 s. If no location has arrived by then, getOrderCount sends
        // lat and lng as 0.0 and area_code as 0.
        startTask();
        time = AppUtil.getDate();
        // A non-empty "tag" extra opens the detail screen at once for that order as type 20. It
        // uses request code 123, so a RESULT_OK return reloads the list.
        specialTag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(specialTag)) {
            Bundle bundle = new Bundle();
            bundle.putString("order_no", specialTag);
            bundle.putInt("orderType", 20);
            goToActivityForResult(OrderDetailActivity.class, bundle, 123);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list every time the activity returns from being stopped, including after
        // screens opened with goToActivity, which report no result.
        getData();
    }

    /**
     * Builds the refresh helper and adapter, then attaches them. It is called again after each
     * successful take, so each call replaces the adapter (the divider is added once, before).
     */
    private void initAdapter() {
        // A fresh RefreshUtil is bound to mRecyclerView on every call. The string is the
        // placeholder it shows when the list is empty.
        refreshUtil = new RefreshUtil(mContext, "附近暂无可接运单", mRecyclerView);
        refreshUtil.enableLoad(false);
        refreshUtil.enableRefresh(true);
        refreshUtil.setOnRefreshListener(this);
        // convert runs per visible row. It reads listBean, which is mList at that position, and
        // fills the shared row layout according to getOrder_type.
        mAdapter = new CommonAdapter<AllOrderBean.OrderListBean>(mContext, R.layout.item_search_order, mList) {
            @Override
            protected void convert(final ViewHolder holder, final AllOrderBean.OrderListBean listBean, final int position) {
                // Reward, transit distance and distance are shown the same way for every order
                // type, each rounded by roundOffDouble. The distances get a "km" suffix.
                holder.setText(R.id.tv_reward, String.valueOf(new StringBuffer("¥").append(AppUtil.roundOffDouble(listBean.getReward()))));
                holder.setText(R.id.tv_trans_distance, String.valueOf(new StringBuffer().append(AppUtil.roundOffDouble(listBean.getTransmit_distance())).append("km")));
                holder.setText(R.id.tv_distance, String.valueOf(new StringBuffer().append(AppUtil.roundOffDouble(listBean.getDistance())).append("km")));
                final int orderType = listBean.getOrder_type();
                View v = holder.getConvertView();
                // The row's adapter position is stored as the view tag. The scroll step after a
                // successful take reads it back to pick its target position.
                v.setTag(position);

                holder.setOnClickListener(R.id.lay_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onRefresh empties mList before rows are rebound. In that window a tap on
                        // a stale row does nothing instead of opening a detail screen.
                        if (mList.size() > 0) {
                            Bundle bundle = new Bundle();
                            mList.get(position).getOrder_type();
                            // Type 10 orders are keyed by package id and all others by order
                            // number. The take buttons below make the same choice.
                            if (orderType == 10) {
                                bundle.putString("order_no", listBean.getPackage_id());
                            } else {
                                bundle.putString("order_no", listBean.getOrder_no());
                            }
                            bundle.putInt("orderType", orderType);
                            goToActivityForResult(OrderDetailActivity.class, bundle, 123);
                        }
                    }
                });

                holder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each known type dials a different phone field. Any other type value does
                        // nothing.
                        switch (orderType) {
                            case 20:
                                AppUtil.callPhone(mContext, listBean.getUser_tel());
                                break;
                            case 10:
                                AppUtil.callPhone(mContext, listBean.getStation_tel());
                                break;
                            case 30:
                                AppUtil.callPhone(mContext, listBean.getShop_tel());
                                break;
                        }
                    }
                });

                holder.setOnClickListener(R.id.iv_chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("rid", listBean.getUser_id());
                        bundle.putString("name", listBean.getUser_name());
                        bundle.putString("head", listBean.getHead_portrait());
                        goToActivity(ChatActivity.class, bundle);
                    }
                });

                // Every branch sets or hides the gender, real-name, trust, chat and urgency views.
                // A recycled row keeps whatever the previous order set, so each type must reset
                // all of them.
                switch (orderType) {
                    case 10:
                        //驿站下单cell
                        holder.setImageResource(R.id.iv_label, R.drawable.icon_label_station);
                        // onTakeClick keeps this row's key, type and view. The view is what gets
                        // hidden and animated after a successful take.
                        holder.setOnClickListener(R.id.tv_take, new onTakeClick(listBean.getPackage_id(),listBean.getOrder_type(),holder.getConvertView()));
                        holder.setText(R.id.tv_time, listBean.getOrder_time());
                        holder.setText(R.id.tv_start_city, listBean.getStart_city());
                        holder.setText(R.id.tv_start_area, listBean.getStart_county());
                        holder.setText(R.id.tv_end_city, listBean.getEnd_city());
                        holder.setText(R.id.tv_end_area, listBean.getEnd_county());
                        holder.setText(R.id.tv_start_address, listBean.getStart_address());
                        holder.setText(R.id.tv_end_address, listBean.getEnd_address());
                        holder.setText(R.id.tv_route_type, String.valueOf(new StringBuffer().append(AppUtil.roundOffWeight3Intodouble4Rider(listBean.getPackage_weight())).append("公斤").append("(含").append(listBean.getPackage_count()).append("个件）")));
                        holder.setText(R.id.tv_name, listBean.getStation_name());
                        holder.setImageResource(R.id.iv_head, R.drawable.icon_station_no_head);
                        TextView tvdemand = holder.getView(R.id.tv_urgent);
                        // The string resource takes the demand time as its format argument and
                        // carries HTML markup, so it goes through Html.fromHtml before display.
                        tvdemand.setText(Html.fromHtml(getResources().getString(R.string.task_demand_receive_time, listBean.getDemand_time())));
                        holder.setVisible(R.id.iv_gender, false);
                        holder.setVisible(R.id.tv_real, false);
                        holder.setVisible(R.id.iv_chat, false);
                        holder.setVisible(R.id.tv_trust, false);
                        holder.setVisible(R.id.tv_urgent, true);
                        break;
                    case 20:
                        //天使下单
                        holder.setImageResource(R.id.iv_label, R.drawable.icon_label_angel);
                        holder.setOnClickListener(R.id.tv_take, new onTakeClick(listBean.getOrder_no(),listBean.getOrder_type(),holder.getConvertView()));
                        holder.setText(R.id.tv_time, listBean.getOrder_time());
                        holder.setText(R.id.tv_start_city, listBean.getSend_province());
                        holder.setText(R.id.tv_start_area, listBean.getSend_city());
                        holder.setText(R.id.tv_end_city, listBean.getReceive_province());
                        holder.setText(R.id.tv_end_area, listBean.getReceive_city());
                        holder.setText(R.id.tv_start_address, listBean.getSend_address());
                        holder.setText(R.id.tv_end_address, listBean.getReceive_address());
                        String weight = "";
                        // Only a weight of exactly 1000.0 shows the fixed label. For example,
                        // 1000.0 gives the label, while 999.5 goes through
                        // roundOffWeight3Intodouble4Rider plus the kilogram suffix.
                        if (listBean.getGoods_weight() == 1000.0) {
                            weight = "一吨及以上";
                        } else {
                            weight = AppUtil.roundOffWeight3Intodouble4Rider(listBean.getGoods_weight()) + "公斤";
                        }
                        // The route line joins goods type, volume and weight with dashes. Type and
                        // volume come from getGoosType and getGoodsVolume.
                        holder.setText(R.id.tv_route_type, String.valueOf(new StringBuffer().append(getGoosType(listBean.getGoods_type())).append("-").append(getGoodsVolume(listBean.getGoods_cubage())).append("-").append(weight)));
                        GlideImageLoadUtil.loadRoundHeadImage(mContext, listBean.getHead_portrait_img(), holder.getView(R.id.iv_head));
                        holder.setText(R.id.tv_name, String.valueOf(new StringBuffer().append("发件人：").append(listBean.getUser_name())));
                        holder.setImageResource(R.id.iv_gender, getGender(listBean.getUser_gender()));
                        holder.setText(R.id.tv_trust, String.valueOf(new StringBuffer().append("信任值").append(listBean.getTrust_point()).append("分")));
                        TextView tvUrgent = holder.getView(R.id.tv_urgent);
                        tvUrgent.setText(Html.fromHtml(getResources().getString(R.string.route_urgent, getUrgent(listBean.getUrgency_level()))));
                        holder.setVisible(R.id.iv_gender, true);
                        // An identity value of 50 picks the first label; any other value picks the
                        // second.
                        if (listBean.getUser_identity() == 50) {
                            holder.setText(R.id.tv_real, "已实名");
                        } else {
                            holder.setText(R.id.tv_real, "未实名");
                        }
                        holder.setVisible(R.id.tv_real, true);
                        holder.setVisible(R.id.tv_trust, true);
                        holder.setVisible(R.id.tv_urgent, true);
                        holder.setVisible(R.id.iv_chat, true);
                        // These three fields are overwritten each time a type-20 row binds, so
                        // they hold whichever such row was bound last, not the one tapped.
                        userId = listBean.getUser_id();
                        userName = listBean.getUser_name();
                        userHead = listBean.getHead_portrait();
                        break;
                    case 30:
                        //商城下单
                        holder.setImageResource(R.id.iv_label, R.drawable.icon_label_mall);
                        holder.setOnClickListener(R.id.tv_take, new onTakeClick(listBean.getOrder_no(),listBean.getOrder_type(),holder.getConvertView()));
                        holder.setText(R.id.tv_time, listBean.getOrder_time());
                        holder.setText(R.id.tv_start_city, listBean.getShop_province());
                        holder.setText(R.id.tv_start_area, listBean.getShop_city());
                        holder.setText(R.id.tv_end_city, listBean.getUser_province());
                        holder.setText(R.id.tv_end_area, listBean.getUser_city());
                        holder.setText(R.id.tv_start_address, listBean.getShop_address());
                        holder.setText(R.id.tv_end_address, listBean.getUser_address());
                        holder.setText(R.id.tv_route_type, String.valueOf(new StringBuffer().append(getGoodsVolume(listBean.getOrder_volume())).append("-").append(AppUtil.roundOffWeight3Intodouble4Rider(listBean.getOrder_weight())).append("公斤").append("-(含").append(listBean.getOrder_count()).append("个件)")));
                        holder.setText(R.id.tv_name, listBean.getShop_name());
                        GlideImageLoadUtil.loadRoundHeadImage(mContext, listBean.getShop_logo_img(), holder.getView(R.id.iv_head));
                        TextView tvSendTime = holder.getView(R.id.tv_urgent);
                        String data = getResources().getString(R.string.task_send_to_time2);
                        String time;
                        // The format string takes two values. The first is the book time for
                        // booked orders, or a fixed label otherwise; the second is always the
                        // advice time.
                        if (listBean.isOrder_book()) {
                            time = String.format(data, listBean.getBook_time(), listBean.getAdvice_time());
                        } else {
                            time = String.format(data, "立即送出", listBean.getAdvice_time());
                        }
                        tvSendTime.setText(Html.fromHtml(time));
                        holder.setVisible(R.id.iv_gender, false);
                        holder.setVisible(R.id.tv_real, false);
                        holder.setVisible(R.id.tv_trust, false);
                        holder.setVisible(R.id.tv_urgent, true);
                        holder.setVisible(R.id.iv_chat, false);
                        break;
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on request 123 triggers a reload. Both the row tap and the "tag" launch
        // use that code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 123:
                    getData();
                    break;
            }
        }
    }

    /**
     * Listener for a row's take button. It holds the key and type chosen when the row was bound,
     * plus the row view passed on for the animation.
     */
    private class onTakeClick implements View.OnClickListener {

        String orderNo;
        int type;
        View selectitem;

        public onTakeClick(String orderNo, int type, View selectitem) {
            this.orderNo = orderNo;
            this.type = type;
            this.selectitem = selectitem;
        }

        @Override
        public void onClick(View v) {
            // Same guard as the address tap: after onRefresh clears mList, a take tap on a stale
            // row is ignored.
            if (mList.size() > 0) {
                checkWeight(orderNo, type, selectitem);
            }

        }

    }

    /**
     * Sends the order number to checkWeight. When is_overweight comes back as 10, a dialog shows
     * the rounded limit weight and only button position 0 goes on to takeOrder. Any other value
     * calls takeOrder straight away.
     */
    private void checkWeight(final String order_no, final int type, final View selectitem) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_no", order_no);
        HttpHelperUser.getInstance(mContext).checkWeight(new ProgressSubscriber<ResultBean>(mContext, false, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getIs_overweight() == 10) {
                    DialogMaker.showWeightDialog(mContext, AppUtil.roundOffWeight(resultBean.getLimit_weight()), new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                            if (position == 0) {
                                takeOrder(order_no, type, selectitem);
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {

                        }
                    });
                } else {
                    takeOrder(order_no, type, selectitem);
                }
            }

        }), map);
    }

    /**
     * Sends the take request with the last known lat, lng and area code. On failure, one specific
     * error code gets a dialog whose button reloads the list; any other code is shown as a toast.
     * On success, a positive difference opens the deposit dialog; otherwise the row is scrolled
     * and animated away.
     */
    private void takeOrder(String orderNo, int type, final View selectitem) {

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_no", orderNo);
        map.put("order_type", type);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("area_code", area_code);

        HttpHelperUser.getInstance(mContext).takeOrder(new ProgressSubscriber<BaseResult<ResultBean>>(mContext, false, new IOnNextListener<BaseResult<ResultBean>>() {
            @Override
            public void onNext(final BaseResult<ResultBean> resultBean) {
                // error_code is compared as a string, so only exactly "0" counts as success.
                if (!"0".equals(resultBean.getMsg().getError_code())) {
                    if ("20150007".equals(resultBean.getMsg().getError_code())) {
                        DialogMaker.showConfirmDialog(mContext, "很抱歉，您慢了一步", "订单已被其他人承接", R.drawable.icon_dialog_mark, null, "知道了", new DialogMaker.DialogCallBack() {
                            @Override
                            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                getData();
                            }

                            @Override
                            public void onCancelDialog(Dialog dialog, Object tag) {

                            }
                        });
                    } else {
                        showToast(resultBean.getMsg().getError_msg());
                    }
                } else {
                    // Both amounts are ints formatted by roundOffPrice for the dialog. The
                    // recharge screen receives the unformatted difference as a string.
                    int balance = resultBean.getData().getUserDeposit();
                    int need = resultBean.getData().getDifference();
                    if (need > 0) {
                        String userDeposit = AppUtil.roundOffPrice(balance);
                        String difference = AppUtil.roundOffPrice(need);
                        DialogMaker.depositLessDialog(mContext, userDeposit, difference, new DialogMaker.DialogCallBack() {
                            @Override
                            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                switch (position) {
                                    case 1:
                                        // Only button position 1 opens the recharge screen. Other
                                        // positions do nothing here, and the order is not taken.
                                        goToActivity(DepositRechargeActivity.class, String.valueOf(resultBean.getData().getDifference()));
                                        break;
                                }
                            }

                            @Override
                            public void onCancelDialog(Dialog dialog, Object tag) {

                            }
                        });
                    } else {
                        //计时器，先对recyclerview进行移位
                        Timer timer = new Timer();
                        // Fires on the Timer's own thread about 1 ms after scheduling and then
                        // scrolls on the UI thread, so the taken row moves toward the middle of
                        // the screen.
                        TimerTask task = new TimerTask() {
                            // The TimerTask runs on the Timer's thread, so the layout work is
                            // posted to the UI thread.
                            @Override
                            public void run() {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // topchild stays 0 when the number of laid-out children
                                        // equals the list size. Otherwise it is half of them; for
                                        // example, 7 children out of 20 items gives 3.
                                        int topchild = 0;
                                        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                                        LinearLayoutManager mManager = (LinearLayoutManager) manager;
                                        int childCount = mManager.getChildCount();
                                        if (childCount != mList.size()) {
                                            topchild = childCount / 2;
                                        }
                                        Object tagObject = selectitem.getTag();
                                        if (tagObject instanceof Integer) {
                                            int position = (Integer) tagObject;
                                            // Rows at or above first-visible + topchild scroll to
                                            // position + 1 − topchild; others scroll to position −
                                            // 1 + topchild. For example, with first visible 4 and
                                            // topchild 3, position 5 scrolls to 3. Position 2
                                            // always takes the second branch.
                                            if (position <= mManager.findFirstVisibleItemPosition() + topchild && position != 2) {
                                                // Both branches set the flag, so any Integer tag
                                                // lets the animation step run. A row without an
                                                // Integer tag skips the animation and the reload
                                                // that follows it.
                                                b4animation = true;
                                                mRecyclerView.getRecyclerView().smoothScrollToPosition(position + 1 - topchild);
                                            } else {
                                                b4animation = true;
                                                mRecyclerView.getRecyclerView().smoothScrollToPosition(position - 1 + topchild);
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        //0.5秒后执行动画，让item消失，页面元素上移
                        TimerTask animTask = new TimerTask() {
                            @Override
                            public void run() {
                                // The flag is cleared before the animation starts, so one scroll
                                // allows one animation even if the task were to run again.
                                if (b4animation) {
                                    b4animation = false;
                                    //停止滚动了！！！！！！！！
                                    System.out.println("recyclerview已经停止滚动");

                                    // The updater is given Direction.BOTTOM. Its start and stop
                                    // callbacks post their view changes through runOnUiThread.
                                    int direction = Direction.BOTTOM;
                                    MacWindowAnimUpdater updater = new MacWindowAnimUpdater(true, direction, 0.938f, false);
                                    updater.addListener(new MagicUpdaterListener() {
                                        @Override
                                        public void onStart() {
                                            Runnable runnableUi = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // INVISIBLE hides the real row but keeps its space,
                                                    // so the rows around it do not shift while the copy
                                                    // animates.
                                                    selectitem.setVisibility(View.INVISIBLE);
                                                }
                                            };
                                            ((Activity) mContext).runOnUiThread(runnableUi);
                                        }

                                        @Override
                                        public void onStop() {
                                            Runnable runnableUi = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Once the animation ends, the surface is hidden and
                                                    // released. Then a new adapter replaces the old one
                                                    // and getData reloads the list without the taken
                                                    // order.
                                                    mSurfaceView.setVisibility(View.GONE);
                                                    mSurfaceView.release();
                                                    showToast("接单成功");
                                                    initAdapter();
                                                    getData();
                                                }
                                            };
                                            ((Activity) mContext).runOnUiThread(runnableUi);
                                        }
                                    });
                                    // The surface is built from selectitem. The grid is 20 by 8
                                    // when the direction is vertical and 8 by 20 otherwise.
                                    MagicSurface s = new MagicSurface(selectitem)
                                            .setGrid(Direction
                                                    .isVertical(direction) ? 20 : 8, Direction.isVertical(direction) ? 8 : 20)
                                            .setModelUpdater(updater);
                                    // The scene is built on the Timer thread, but made visible and
                                    // rendered on the UI thread.
                                    final MagicScene scene = new MagicSceneBuilder(mSurfaceView).addSurfaces(s).build();
                                    Runnable runnableUi = new Runnable() {
                                        @Override
                                        public void run() {
                                            mSurfaceView.setVisibility(View.VISIBLE);
                                            mSurfaceView.render(scene);
                                        }
                                    };
                                    ((Activity) mContext).runOnUiThread(runnableUi);
                                }
                            }
                        };
                        // Both tasks run in order on this one Timer's thread: the scroll at about
                        // 1 ms and the animation at 480 ms, while the smooth scroll may still be
                        // running.
                        timer.schedule(task, 1);
                        timer.schedule(animTask, 480);
                    }
                }
            }
        }), map);
    }

    @Override
    public void operLocationData(TencentLocationData locationData) {
        super.operLocationData(locationData);
        this.locationData = locationData;
        this.lat = locationData.getLat();
        this.lng = locationData.getLng();
        // Integer.parseInt throws on a null, empty or non-numeric code. The catch keeps area_code
        // at its previous value, which is 0 before any code has parsed.
        try {
            this.area_code = Integer.parseInt(locationData.getCityCode());
        } catch (NumberFormatException e) {
        }
        // Every location update reloads the full list.
        getData();
    }

    /**
     * Loads the full order list, sending 0,0 as coordinates until a location has arrived. The
     * response replaces mList, sets the unfinished-task badge, fills image URLs and redraws the
     * adapter.
     */
    private void getData() {
        // Taken before the request is sent, so last_time reflects when this load began rather than
        // when it finished.
        time = AppUtil.getDate();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        if (locationData != null) {
            map.put("lng", locationData.getLng());
            map.put("lat", locationData.getLat());
        } else {
            map.put("lng", 0);
            map.put("lat", 0);
        }
        map.put("area_code", area_code);
        HttpHelperUser.getInstance(mContext).searchOrder(new RcListSubscriber<AllOrderBean>(mContext, refreshUtil, new IOnNextListener<AllOrderBean>() {
            @Override
            public void onNext(AllOrderBean orderBean) {
                //刷新数据
                mList.clear();
                count = orderBean.getUnfinished_count();
                if (count > 0) {
                    mTvCount.setVisibility(View.VISIBLE);
                } else {
                    mTvCount.setVisibility(View.GONE);
                }
                // The badge is hidden at 0 and capped above 99; for example, 120 shows "99+" and 7
                // shows "7".
                if (count > 99) {
                    mTvCount.setText("99+");
                } else {
                    mTvCount.setText(String.valueOf(count));
                }
                // ArrayList.addAll throws a NullPointerException if getOrderList returns null.
                mList.addAll(orderBean.getOrderList());
                // These steps must run after addAll, because they rewrite image URLs on the items
                // now in mList.
                setUserHead();
                setShopLogo();
                mAdapter.notifyDataSetChanged();
            }
        }), map);
    }

    /**
     * Converts each type-20 order's head_portrait into the URL stored in head_portrait_img, which
     * the type-20 branch of convert loads.
     */
    private void setUserHead() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getOrder_type() == 20) {
                mList.get(i).setHead_portrait_img(GlideImageLoadUtil.toImageUrl(mList.get(i).getHead_portrait()));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Converts each type-30 order's shop_logo into shop_logo_img, which the type-30 branch of
     * convert loads.
     */
    private void setShopLogo() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getOrder_type() == 30) {
                mList.get(i).setShop_logo_img(GlideImageLoadUtil.toImageUrl(mList.get(i).getShop_logo()));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click bindings through SearchOrderActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Handles the three ids also wired by the ViewBinder. With unfinished tasks, the toolbar
     * button opens the task prompt instead of ending work; with a count of 0 it shows the close
     * dialog.
     */
    @OnClick({R.id.tv_refresh, R.id.tv_achievement, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                refreshUtil.onRefresh();
                break;
            case R.id.tv_achievement:
                goToActivity(MineTaskActivity.class);
                break;
            case R.id.toolbar_right_menu:
                if (count > 0) {
                    task();
                } else {
                    close();
                }
                break;
        }
    }

    private void close() {
        DialogMaker.showCloseCarDialog(mContext, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int tagPosition, Object tag) {
                // Only position 0 calls closeCar. The activity finishes only once that request
                // delivers a result to onNext.
                if (tagPosition == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("access_token", accessToken);
                    HttpHelperUser.getInstance(mContext).closeCar(new ProgressSubscriber<>(mContext, false, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            finish();
                        }
                    }), map);
                }

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        });
    }

    private void task() {
        DialogMaker.showConfirmDialog(mContext, "您还有任务未完成", "请先完成任务再收工", R.drawable.icon_dialog_mark, "取消", "去完成", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                // Position 0 opens MineTaskActivity; any other position leaves the rider on this
                // screen.
                if (position == 0) {
                    goToActivity(MineTaskActivity.class);
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        });
    }

    /**
     * Asks for the number of orders since time, using the last known location. A positive count
     * rewrites the banner text and, if the banner is hidden, slides the list to show it. A count
     * of 0 changes nothing.
     */
    private void getOrderCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("area_code", area_code);
        map.put("last_time", time);
        HttpHelperUser.getInstance(mContext).newOrder(new ProgressSubscriber<ResultBean>(mContext, false, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {

                // This local count shadows the field, so the unfinished-task count and its badge
                // are not changed here.
                int count = resultBean.getCount();
                if (count > 0) {
                    mTvNewCount.setText(new StringBuffer().append("发现").append(count).append("条新运单，刷新查看详情"));
                    if (!isShow) {
                        showCount();
                    }
                }
            }
        }), map);
    }

    private void showCount() {
        isShow = true;
        //从顶部显示，推移
        animation = ValueAnimator.ofFloat(paddingHeight, countHeight).setDuration(1000);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mRecyclerView.setY(value);
            }
        });
        animation.start();
    }


    private void closeCount() {
        isShow = false;
        // Reverses showCount over the same 1000 ms. It replaces the animation field, so cancelTask
        // stops only the latest animation.
        animation = ValueAnimator.ofFloat(countHeight, paddingHeight).setDuration(1000);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mRecyclerView.setY(value);
            }
        });
        animation.start();
    }


    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {
        // The list is emptied and redrawn before the reload, so stale rows vanish and row taps hit
        // the empty-list guards.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        isRefresh = true;
        mTvNewCount.setText("");
        // Restarts the 60 s poll, so the next automatic check comes a full minute after this
        // refresh.
        startTask();
        // A visible banner slides back; otherwise a count check runs now. Both never happen in the
        // same refresh.
        if (isShow) {
            closeCount();
        } else {
            getOrderCount();
        }
        getData();
    }

    private class RequestTimerTask extends TimerTask {

        /**
         * Runs on the poll Timer's thread every 60 s, and getOrderCount's request is started from
         * there.
         */
        @Override
        public void run() {
            isRefresh = false;
            getOrderCount();

        }
    }

    /**
     * Any running Timer is cancelled first, so only one poll schedule is active. The first run is
     * after 60000 ms, then every 60000 ms.
     */
    private void startTask() {
        if (timerData != null) {
            timerData.cancel();
            timerData = null;
        }
        task = new RequestTimerTask();
        timerData = new Timer();
        timerData.schedule(task, 60000, 60000);
    }

    /**
     * Stops the poll timer, its task and any banner animation so none of them touch views after
     * onDestroy.
     */
    private void cancelTask() {
        if (selectitem_sceenshot != null && !selectitem_sceenshot.isRecycled()) {
            selectitem_sceenshot = null;
        }
        if (timerData != null) {
            timerData.cancel();
            timerData = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelTask();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured when the window gains focus, once the banner has been laid out. For example, a
        // banner at Y 120 with height 40 gives paddingHeight 120 and countHeight 160.
        if (hasFocus) {
            paddingHeight = mTvNewCount.getY();
            countHeight = paddingHeight + mTvNewCount.getHeight();
        }
    }
}
