/*
 * Shows one delivery order to a rider and lets the rider accept it. initViewsAndEvents reads the
 * order number and type from the intent extras, sets up the map and a three-column goods image
 * grid, then requests the order details. The response stores the start and end coordinates, fits
 * the map to both, adds markers, fills the image lists and calls setInfo, which fills the screen
 * differently for order types 10, 20 and 30. Location updates in operLocationData keep the rider's
 * coordinates and area code, which takeOrder sends and the navigation sheet uses. Accepting runs
 * checkWeight, an optional overweight dialog, then takeOrder with its deposit, success or
 * already-taken outcomes.
 */
package cn.sellerex.angel.rider.ui.activities.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.DepositRechargeActivity;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.TaskDetailBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AmapUtil;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.timeLine.ActionSheetDialog;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_reward)
    TextView mTvReward;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_gender)
    ImageView mIvGender;
    @Bind(R.id.tv_real)
    TextView mTvReal;
    @Bind(R.id.tv_trust)
    TextView mTvTrust;
    @Bind(R.id.iv_chat)
    ImageView mIvChat;
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.lay_angel)
    LinearLayout mLayAngel;
    @Bind(R.id.tv_start_city)
    TextView mTvStartCity;
    @Bind(R.id.tv_start_area)
    TextView mTvStartArea;
    @Bind(R.id.tv_trans_distance)
    TextView mTvTransDistance;
    @Bind(R.id.tv_end_city)
    TextView mTvEndCity;
    @Bind(R.id.tv_end_area)
    TextView mTvEndArea;
    @Bind(R.id.lay_area)
    LinearLayout mLayArea;
    @Bind(R.id.tv_start_address)
    TextView mTvStartAddress;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_end_address)
    TextView mTvEndAddress;
    @Bind(R.id.lay_address)
    LinearLayout mLayAddress;
    @Bind(R.id.tv_route_type)
    TextView mTvRouteType;
    @Bind(R.id.tv_urgent)
    TextView mTvUrgent;//时间紧急程度
    @Bind(R.id.lay_img)
    LinearLayout mLayImg;
    @Bind(R.id.lay_info)
    LinearLayout mLayInfo;
    @Bind(R.id.tv_take)
    TextView mTvTake;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.lay_navigation)
    LinearLayout mLayNavigation;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_goods)
    RecyclerView mRecyclerGoods;

    /**
     * Starts true, meaning the navigation panel is shown and the info panel hidden. The arrow
     * click inverts it before applying it, so the first tap shows the info panel.
     */
    private boolean isShow = true;
    //聊天信息
    private long userId;//对方id
    private String userName;//对方name
    private String userHead;//对方头像
    private int orderType;
    private String accessToken;
    private String orderNo;
    /**
     * Stays null until the first location update arrives. The Tencent and Baidu navigation entries
     * do nothing while it is null.
     */
    private TencentLocationData locationData;
    //	经纬度
    private double lat;//纬度
    private double lng;//经度
    private int area_code;//区县编码

    /**
     * The number that the phone icon dials. Depending on the order type it is the station, user or
     * shop phone from the detail response, and it stays null until that response arrives.
     */
    private String callPhone;
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    /**
     * Set to the order's send location, together with targetAddress from the send address, so
     * every navigation app routes the rider to the pickup point rather than the delivery point.
     */
    private LatLng targetLatLng;//地址对应的经纬度
    private String targetAddress;//目的地地址

    /**
     * Taken from the map fragment in initMap. It has to be set before getInfo's response and
     * location updates, because both add markers to it.
     */
    private TencentMap tencentMap;
    /**
     * Holds the current-location marker so the next location update can remove it first. Only one
     * such marker is kept on the map.
     */
    private Marker myLocationMarker;//当前位置标识
    CommonAdapter goodsAdapter;
    /**
     * The list backing the goods grid. After getImg it holds URLs rewritten by toImageUrl, and the
     * same list is sent to the photo viewer.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Keeps the picture values exactly as the server returned them. Nothing else in this class
     * reads it after it is filled.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The token is read once here and reused by every request this screen makes: details,
        // weight check and taking the order.
        accessToken = AppUtil.getToken();
        // initMap runs before getInfo so that tencentMap already exists when the detail response
        // moves the camera and adds markers.
        initMap();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must hold "order_no" and "orderType". The order type picks both the request
        // parameter and the setInfo branch.
        orderNo = bundle.getString("order_no");
        orderType = bundle.getInt("orderType");
        getInfo();

        // Three images per row. The adapter reads mList directly, so later additions show up once
        // notifyDataSetChanged runs in getImg.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerGoods.setLayoutManager(gridLayoutManager);
        // The adapter is built around mList itself rather than a copy of it, which is why getImg
        // can rewrite entries in place and just notify.
        goodsAdapter = new CommonAdapter<String>(mContext, R.layout.item_goods_img, mList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, int position) {
                GlideImageLoadUtil.loadPhotoImage(OrderDetailActivity.this, s, holder.getView(R.id.iv_goods));
            }
        };
        mRecyclerGoods.setAdapter(goodsAdapter);

        // A tap on a goods image opens the viewer at that position. A long press returns false, so
        // it isn't consumed.
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                getPhoneImg(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Requires a SupportMapFragment with id frag_map in this activity's layout. It starts at zoom
     * level 19 with the built-in zoom buttons hidden and the map's own location display switched
     * on.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.frag_map);
        tencentMap = mapFragment.getMap();
        //设置地图显示比例
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(19));
        //隐藏默认的地图缩放按钮
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        //获取自己的位置
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * Requests the order detail by token, type and number. ProgressSubscriber receives the result,
     * and onNext below runs only when the request succeeds.
     */
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_type", orderType);
        map.put("order_no", orderNo);
        HttpHelperUser.getInstance(mContext).orderDetail(
                new ProgressSubscriber<>(mContext, false, new IOnNextListener<TaskDetailBean>() {
                    @Override
                    public void onNext(TaskDetailBean detailBean) {
                        // The send and receive coordinates are saved in fields as well as used
                        // here.
                        startLat = detailBean.getOrder_detail().getSend_lat();
                        startLng = detailBean.getOrder_detail().getSend_lng();
                        endLat = detailBean.getOrder_detail().getReceive_lat();
                        endLng = detailBean.getOrder_detail().getReceive_lng();

                        LatLng start = new LatLng(startLat, startLng);
                        LatLng end = new LatLng(endLat, endLng);
                        targetLatLng = start;
                        targetAddress = detailBean.getOrder_detail().getSend_address();
                        // The bounds cover both the pickup and the delivery points, so the camera
                        // shows the whole route. This replaces the zoom 19 view that initMap set.
                        LatLngBounds bounds = new LatLngBounds.Builder().include(start).include(end).build();
                        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0, 100, 400));
                        // Flag 1 places the start icon and flag 2 the end icon, as handled in
                        // addMarkerToMap.
                        addMarkerToMap(1, start);
                        addMarkerToMap(2, end);
                        // urlList keeps the server URLs as received. mList receives the same
                        // values, and getImg then rewrites them through
                        // GlideImageLoadUtil.toImageUrl.
                        urlList.addAll(detailBean.getOrder_detail().getOrder_pics());
                        mList.addAll(detailBean.getOrder_detail().getOrder_pics());
                        // getImg must follow addAll, since it rewrites the entries now in mList
                        // and refreshes the grid.
                        getImg();
                        setInfo(detailBean);
                    }
                }), map);
    }

    /**
     * Fills the shared fields first: reward with a "¥" prefix and distance with a "km" suffix. It
     * then branches on orderType. Each branch sets the title, which phone number to dial, the
     * place names, the goods line and the header, and shows or hides the header widgets. A type
     * other than 10, 20 or 30 leaves those views and callPhone untouched.
     */
    private void setInfo(TaskDetailBean listBean) {

        mTvReward.setText(new StringBuffer().append("¥").append(listBean.getOrder_detail().getTransmit_reward()));
        mTvTransDistance.setText(new StringBuffer().append(listBean.getOrder_detail().getTransmit_distance()).append("km"));
        switch (orderType) {
            // For type 10 the place fields show city and county, the header shows the station name
            // with a fixed default picture, and the gender, real-name, urgency and chat views are
            // hidden.
            case 10:
                mToolbarTitle.setText("驿站单详情");
                callPhone = listBean.getOrder_detail().getStation_tel();
                mTvTime.setText(listBean.getOrder_detail().getOrder_time());
                mTvStartCity.setText(listBean.getOrder_detail().getSend_city());
                mTvStartArea.setText(listBean.getOrder_detail().getSend_county());
                mTvEndCity.setText(listBean.getOrder_detail().getReceive_city());
                mTvEndArea.setText(listBean.getOrder_detail().getReceive_county());
                mTvStartAddress.setText(listBean.getOrder_detail().getSend_address());
                mTvEndAddress.setText(listBean.getOrder_detail().getReceive_address());
                // The goods line is the weight from AppUtil.stringTrans followed by 公斤 and the
                // package count, for example a weight of "2.5" and a count of 3 give
                // "2.5公斤(含3个件）".
                mTvRouteType.setText(String.valueOf(new StringBuffer()
                        .append(AppUtil.stringTrans(listBean.getOrder_detail().getPackage_weight())).append("公斤").append("(含")
                        .append(listBean.getOrder_detail().getPackage_count()).append("个件）")));

                mTvName.setText(listBean.getOrder_detail().getStation_name());
                mIvHead.setImageResource(R.drawable.icon_station_no_head);

                mTvUrgent.setVisibility(View.GONE);
                mIvGender.setVisibility(View.GONE);
                mTvReal.setVisibility(View.GONE);
                mIvChat.setVisibility(View.GONE);
                break;
            // For type 20 the place fields move up one level to province and city. The header
            // shows the user, their gender, real-name status, trust score and urgency, and chat is
            // enabled.
            case 20:
                mToolbarTitle.setText("专送单详情");
                callPhone = listBean.getOrder_detail().getUser_tel();
                mTvTime.setText(listBean.getOrder_detail().getOrder_time());
                mTvStartCity.setText(listBean.getOrder_detail().getSend_province());
                mTvStartArea.setText(listBean.getOrder_detail().getSend_city());
                mTvEndCity.setText(listBean.getOrder_detail().getReceive_province());
                mTvEndArea.setText(listBean.getOrder_detail().getReceive_city());
                mTvStartAddress.setText(listBean.getOrder_detail().getSend_address());
                mTvEndAddress.setText(listBean.getOrder_detail().getReceive_address());
                String weight;
                // A goods weight of exactly "1000" shows a fixed label instead of kilograms. Any
                // other value, such as "20", becomes "20公斤".
                if (listBean.getOrder_detail().getGoods_weight().equals("1000")) {
                    weight = "一吨及以上";
                } else {
                    weight = AppUtil.stringTrans(listBean.getOrder_detail().getGoods_weight()) + "公斤";
                }
                mTvRouteType.setText(String.valueOf(new StringBuffer()
                        .append(getGoosType(listBean.getOrder_detail().getGoods_type())).append("-")
                        .append(getGoodsVolume(listBean.getOrder_detail().getGoods_cubage())).append("-")
                        .append(weight)));
                setUserHead(listBean.getOrder_detail().getHead_portrait());
                mTvName.setText(listBean.getOrder_detail().getUser_name());
                mIvGender.setImageResource(getGender(listBean.getOrder_detail().getUser_gender()));
                mTvTrust.setText(String.valueOf(new StringBuffer().append("信任值").append(listBean.getOrder_detail().getTrust_point()).append("分")));
                // R.string.route_urgent is formatted with the urgency text and parsed as HTML, so
                // markup in the resource shows as styled text.
                mTvUrgent.setText(Html.fromHtml(getResources().getString(R.string.route_urgent, getUrgent(listBean.getOrder_detail().getUrgency_level()))));
                mIvGender.setVisibility(View.VISIBLE);
                // An identity value of 50 shows the real-name label, and any other value shows the
                // not-real-name label.
                if (listBean.getOrder_detail().getUser_identity() == 50) {
                    mTvReal.setText("已实名");
                } else {
                    mTvReal.setText("未实名");
                }
                mTvReal.setVisibility(View.VISIBLE);
                mTvTrust.setVisibility(View.VISIBLE);
                mTvUrgent.setVisibility(View.VISIBLE);
                mIvChat.setVisibility(View.VISIBLE);
                // These three values are kept for the chat screen, since the chat click reads them
                // after setInfo returns.
                userId = listBean.getOrder_detail().getUser_id();
                userName = listBean.getOrder_detail().getUser_name();
                userHead = listBean.getOrder_detail().getHead_portrait();
                break;
            // For type 30 the place fields show city and county and the header shows the shop's
            // name and logo. Gender, real-name, trust and chat are hidden, and only the time line
            // stays visible.
            case 30:
                mToolbarTitle.setText("店购单详情");
                callPhone = listBean.getOrder_detail().getShop_tel();
                mTvTime.setText(listBean.getOrder_detail().getOrder_time());
                mTvStartCity.setText(listBean.getOrder_detail().getSend_city());
                mTvStartArea.setText(listBean.getOrder_detail().getSend_county());
                mTvEndCity.setText(listBean.getOrder_detail().getReceive_city());
                mTvEndArea.setText(listBean.getOrder_detail().getReceive_county());
                mTvStartAddress.setText(listBean.getOrder_detail().getSend_address());
                mTvEndAddress.setText(listBean.getOrder_detail().getReceive_address());
                mTvRouteType.setText(String.valueOf(new StringBuffer()
                        .append(getGoodsVolume(listBean.getOrder_detail().getGoods_volume())).append("-")
                        .append(AppUtil.stringTrans(listBean.getOrder_detail().getGoods_weight())).append("公斤").append("-(含")
                        .append(listBean.getOrder_detail().getOrder_count()).append("个件)")));
                mTvName.setText(listBean.getOrder_detail().getShop_name());
                setUserHead(listBean.getOrder_detail().getShop_logo());
                mTvUrgent.setText(Html.fromHtml(getResources().getString(R.string.task_demand_receive_time, listBean.getOrder_detail().getAdvice_time())));
                String data = getResources().getString(R.string.task_send_to_time2);
                String time;
                // task_send_to_time2 takes two arguments. A booked order fills the first with its
                // book time, otherwise with 立即送出. The advice time is always the second argument.
                if (listBean.getOrder_detail().isOrder_book()) {
                    time = String.format(data, listBean.getOrder_detail().getBook_time(), listBean.getOrder_detail().getAdvice_time());
                } else {
                    time = String.format(data, "立即送出", listBean.getOrder_detail().getAdvice_time());
                }
                mTvUrgent.setText(Html.fromHtml(time));
                mIvGender.setVisibility(View.GONE);
                mTvReal.setVisibility(View.GONE);
                mTvTrust.setVisibility(View.GONE);
                mTvUrgent.setVisibility(View.VISIBLE);
                mIvChat.setVisibility(View.GONE);
                break;
        }

    }

    //加载圆形头像
    private void setUserHead(String uri) {
        GlideImageLoadUtil.loadRoundHeadImage(mContext, uri, mIvHead);
    }

    /**
     * Replaces each picture value in mList with the result of GlideImageLoadUtil.toImageUrl and
     * refreshes the grid. Running it twice would pass values that are already converted through
     * toImageUrl again, so it is only called once per detail response.
     */
    private void getImg() {
        for (int m = 0; m < mList.size(); m++) {
            mList.set(m, GlideImageLoadUtil.toImageUrl(mList.get(m)));
            goodsAdapter.notifyDataSetChanged();
        }
    }

    //查看货品大图（放大预览）
    private void getPhoneImg(int position) {
        // With an empty list nothing opens. The viewer gets the clicked position under "count" and
        // the converted URL list under "list".
        if (mList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("count", position);
            bundle.putStringArrayList("list", mList);
            goToActivity(PhotoViewActivity.class, bundle);
        }
    }


    /**
     * ButterKnife.bind attaches the annotated fields and the click handler to this activity. It
     * has to follow super.onCreate, which sets the content view that the lookups search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles all five clickable views from the binding and tells them apart by view id.
     */
    @OnClick({R.id.iv_chat, R.id.iv_phone, R.id.tv_take, R.id.iv_arrow, R.id.lay_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_chat:
                Bundle bundle = new Bundle();
                bundle.putLong("rid", userId);
                bundle.putString("name", userName);
                bundle.putString("head", userHead);
                goToActivity(ChatActivity.class, bundle);
                break;
            case R.id.iv_phone:
                AppUtil.callPhone(mContext, callPhone);
                break;
            case R.id.tv_take:
                checkWeight(orderNo, orderType);
                break;
            case R.id.iv_arrow:
                // isShow is flipped first and then applied. From the starting value true, one tap
                // makes it false, showing mLayInfo, hiding mLayNavigation and switching to the up
                // arrow, and a second tap reverses all three.
                isShow = !isShow;
                if (isShow) {
                    mLayInfo.setVisibility(View.GONE);
                    mLayNavigation.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.drawable.icon_orange_arrow_down);
                } else {
                    mLayInfo.setVisibility(View.VISIBLE);
                    mLayNavigation.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.drawable.icon_orange_arrow_up);
                }
                break;
            case R.id.lay_navigation:
                navigationToMap();
                break;
        }
    }

    /**
     * Asks the server whether the rider can carry this order's weight. An is_overweight value of
     * 10 shows a dialog with the limit from AppUtil.roundOffWeight. Choosing button 0 there goes
     * on to takeOrder, and cancelling does nothing. Any other value goes straight to takeOrder.
     */
    private void checkWeight(final String order_no, final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_no", order_no);
        HttpHelperUser.getInstance(mContext).checkWeight(
                new ProgressSubscriber<>(mContext, false, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getIs_overweight() == 10) {
                            DialogMaker.showWeightDialog(mContext, AppUtil.roundOffWeight(resultBean.getLimit_weight()),
                                    new DialogMaker.DialogCallBack() {
                                        @Override
                                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                            if (position == 0) {
                                                takeOrder(order_no, type);
                                            }
                                        }

                                        @Override
                                        public void onCancelDialog(Dialog dialog, Object tag) {

                                        }
                                    });
                        } else {
                            takeOrder(order_no, type);
                        }

                    }
                }), map);
    }

    /**
     * Sends the accept request with the rider's latest lat, lng and area_code. Error code "0"
     * means the request went through: a positive difference opens the deposit dialog, while zero
     * or less shows success, sets RESULT_OK and finishes. Code "20150007" shows a dialog saying
     * someone else took the order, and any other code shows the server's error message.
     */
    private void takeOrder(final String orderNo, final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_no", orderNo);
        map.put("order_type", type);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("area_code", area_code);
        HttpHelperUser.getInstance(mContext).takeOrder(new ProgressSubscriber<>(mContext, false,
                new IOnNextListener<BaseResult<ResultBean>>() {
                    @Override
                    public void onNext(final BaseResult<ResultBean> resultBean) {
                        if ("0".equals(resultBean.getMsg().getError_code())) {
                            final int balance = resultBean.getData().getUserDeposit();
                            final int need = resultBean.getData().getDifference();
                            // Both amounts go through AppUtil.roundOffPrice for display. Button 1
                            // opens the recharge screen and passes the difference as a string, for
                            // example "500" when the difference is 500. No other button does
                            // anything.
                            if (need > 0) {
                                String userDeposit = AppUtil.roundOffPrice(balance);
                                String difference = AppUtil.roundOffPrice(need);
                                DialogMaker.depositLessDialog(mContext, userDeposit, difference, new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                        if (position == 1) {
                                            goToActivity(DepositRechargeActivity.class,
                                                    String.valueOf(resultBean.getData().getDifference()));
                                        }
                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object tag) {
                                    }
                                });

                            } else {
                                showToast("接单成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else if ("20150007".equals(resultBean.getMsg().getError_code())) {
                            DialogMaker.showConfirmDialog(mContext, "很抱歉，您慢了一步", "订单已被其他人承接",
                                    R.drawable.icon_dialog_mark, null, "知道了", new DialogMaker.DialogCallBack() {
                                        @Override
                                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                            // Pressing any button of this dialog closes the screen
                                            // with RESULT_OK, the same result as a successful
                                            // accept.
                                            setResult(RESULT_OK);
                                            finish();
                                        }


                                        @Override
                                        public void onCancelDialog(Dialog dialog, Object tag) {

                                        }
                                    });

                        } else {
                            showToast(resultBean.getMsg().getError_msg());
                        }
                    }
                }), map);
    }

    /**
     * Receives location updates from the base activity. It stores the latest fix for takeOrder and
     * navigation, then moves the current-location marker.
     */
    @Override
    public void operLocationData(TencentLocationData locationData) {
        super.operLocationData(locationData);
        this.locationData = locationData;
        lat = locationData.getLat();
        lng = locationData.getLng();
        // If the city code isn't a whole number, area_code keeps its previous value, which is 0
        // before any valid code arrives.
        try {
            area_code = Integer.parseInt(locationData.getCityCode());
        } catch (NumberFormatException e) {
        }
        LatLng latLng = new LatLng(locationData.getLat(), locationData.getLng());
        addMarkerToMap(3, latLng);
    }

    //添加地点标识(1 开始 2 结束 3 当前位置)
    public void addMarkerToMap(int flag, LatLng ll) {
        // Flag 1 uses the start icon, 2 the end icon and 3 the current-location icon, all centred
        // on the point. Every caller here passes one of these three flags.
        MarkerOptions markerOptions = null;
        switch (flag) {
            case 1:
                markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_map_start));
                break;
            case 2:
                markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_map_end));
                break;
            case 3:
                markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_mine_location));
                break;

        }
        markerOptions.position(ll);
        // Only the location marker is replaced. Start and end markers pile up if getInfo's
        // response runs more than once.
        if (flag == 3 && myLocationMarker != null) {
            myLocationMarker.remove();
        }
        Marker marker = tencentMap.addMarker(markerOptions);
        // Markers aren't clickable. For flag 3 the new marker is kept so the next update can
        // remove it.
        marker.setClickable(false);
        if (flag == 3) {
            myLocationMarker = marker;
        }
    }

    /**
     * Opens a non-cancellable sheet with one entry per navigation app. The first entry, 导航, does
     * nothing when tapped. Each app entry checks first that its package is installed and otherwise
     * shows a toast asking to install it.
     */
    private void navigationToMap() {
        new ActionSheetDialog(mContext).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("导航", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                .addSheetItem("腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Tencent Maps gets a driving route from the current fix, named by
                                // its district, to the pickup address. Nothing happens until both
                                // a location and the order detail have arrived.
                                if (AmapUtil.isInstallByRead("com.tencent.map")) {
                                    if (locationData != null && targetLatLng != null) {
                                        LatLng curLatLng = new LatLng(locationData.getLat(), locationData.getLng());
                                        AmapUtil.goToTenCentNaviActivity(mContext, "drive", locationData.getDistrict(),
                                                curLatLng.latitude, curLatLng.longitude, targetAddress,
                                                targetLatLng.latitude, targetLatLng.longitude);
                                    }
                                } else {
                                    showToast("请安装腾讯地图");
                                }
                            }
                        })
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Baidu Maps gets a driving route from the current coordinates to
                                // the pickup point. Like Tencent, it needs both a location and the
                                // order detail.
                                if (AmapUtil.isInstallByRead("com.baidu.BaiduMap")) {
                                    if (locationData != null && targetLatLng != null) {
                                        LatLng curLatLng = new LatLng(locationData.getLat(), locationData.getLng());
                                        AmapUtil.goToBaiduNaviActivity(mContext,
                                                curLatLng.latitude, curLatLng.longitude,
                                                targetLatLng.latitude, targetLatLng.longitude, "driving");
                                    }
                                } else {
                                    showToast("请安装百度地图");
                                }
                            }
                        })
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (AmapUtil.isInstallByRead("com.autonavi.minimap")) {
                                    // This entry needs only the pickup point, because no start
                                    // position is passed to Gaode. It runs as soon as the detail
                                    // response has arrived, even before any location update.
                                    if (targetLatLng != null) {
                                        AmapUtil.goToGaodeNaviActivity(mContext, getResources().getString(R.string.app_name), null, String.valueOf(targetLatLng.latitude),
                                                String.valueOf(targetLatLng.longitude), "1", "0");
                                    }

                                } else {
                                    showToast("请安装高德地图");
                                }
                            }
                        })
                .show();
    }
}
