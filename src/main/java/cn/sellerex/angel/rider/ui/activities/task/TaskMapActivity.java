/*
 * Shows a task's pickup and drop-off points on a Tencent map and lets the rider call either side,
 * chat, start turn-by-turn navigation, ask for a delay or confirm arrival. initViewsAndEvents sets
 * up the toolbar and map and reads the order number, order type and transmit id from the intent.
 * Each onResume requests the task detail again; its callback fills the coordinates, phones and
 * labels, adds the start and end markers and opens the info window of whichever point is the
 * current target. Location updates from the base class move a single my-location marker, and
 * navigation needs that fix plus the target set by the detail load. Confirming arrival opens
 * TaskDetailActivity for a result, and this screen finishes when that activity returns OK.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.home.DelayedFillingActivity;
import cn.sellerex.angel.rider.ui.bean.TaskDetailBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AmapUtil;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.customview.AutoSplitTextView;
import cn.sellerex.angel.rider.view.timeLine.ActionSheetDialog;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class TaskMapActivity extends BaseActivity {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.tv_start_address)
    TextView mTvStartAddress;
    @Bind(R.id.tv_end_address)
    TextView mTvEndAddress;
    @Bind(R.id.iv_task_navigation)
    ImageView mIvTakeNavigation;
    @Bind(R.id.iv_start_call_Phone)
    ImageView mIvStartCallPhone;
    @Bind(R.id.iv_end_call_Phone)
    ImageView mIvEndCallPhone;
    @Bind(R.id.tv_take_address)
    TextView mTvTakeAddress;
    @Bind(R.id.tv_status_time)
    TextView mTvStatusTime;
    @Bind(R.id.tv_accept_time)
    TextView mTvAcceptTime;
    @Bind(R.id.iv_start_chat)
    ImageView mIvStartChat;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Set once in initMap and used by every marker, camera and info-window call, so initMap must
     * run before any detail or location callback.
     */
    private TencentMap tencentMap;

    /**
     * Pickup and drop-off coordinates copied from the latest task detail. They stay 0 until the
     * first load finishes.
     */
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;

    /**
     * startMarker and endMarker point at the markers added by the most recent detail load.
     * myLocationMarker is removed and re-added on every location fix, so only one is on the map at
     * a time.
     */
    private Marker endMarker = null;
    private Marker startMarker = null;
    private Marker myLocationMarker = null;
    /**
     * Set only in the task detail callback. The navigation items read it, so they do nothing until
     * the detail has loaded at least once.
     */
    private LatLng targetLatLng;
    /**
     * Latest location fix from operLocationData. It stays null until the first fix, and the
     * Tencent and Baidu navigation items do nothing until it is set.
     */
    private TencentLocationData locationData;
    private String orderNo;
    private int orderType;
    private String transmitId;
    private String accessToken;
    /**
     * Picked per order type in the detail callback. A null or empty value makes the matching call
     * button do nothing.
     */
    private String startCallPhone;
    private String endCallPhone;

    private String startAddress;
    private String endAddress;
    /**
     * Transmit status from the detail. When it is 20 the end point is the target; any other value
     * targets the start point.
     */
    private int status;

    /**
     * Filled only when orderType is 20, the same case that makes the chat icon visible, and handed
     * to ChatActivity.
     */
    private long userId;
    private String userName;
    private String userHead;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_task_map;
    }

    /**
     * The delay menu starts visible here; the detail callback then hides it for every type except
     * type 10 with a status other than 20.
     */
    @Override
    protected void initViewsAndEvents() {
        setmTitle("地图");
        mToolbarRightMenu.setText("申请延时");
        mToolbarRightMenu.setTextSize(14);
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        initMap();

        Intent intent = getIntent();
        // getExtras() is used directly, so the launching code has to supply the order_no,
        // orderType and transmitId extras.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            orderNo = bundle.getString("order_no");
            orderType = bundle.getInt("orderType");
            transmitId = bundle.getString("transmitId");
            // Read once here; every later getData call sends this same token.
            accessToken = AppUtil.getToken();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads the task detail each time the screen comes to the front, for example after returning
     * from DelayedFillingActivity, so the status, labels and markers reflect the latest server
     * data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map fragment comes from this activity's layout under frag_map. The zoom of 19 is
        // only the starting view, because each detail load animates the camera to fit both points.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frag_map);
        tencentMap = mapFragment.getMap();
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(19f));
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        tencentMap.setMyLocationEnabled(true);
        // Start and end markers are told apart by the snippet "1" or "2" set in addMarkerToMap.
        // The info-window adapter is shared across the map, so its text is reset for the tapped
        // marker before the window is shown. The my-location marker is not clickable and never
        // reaches this listener.
        TencentMap.OnMarkerClickListener markerClickListener = new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getSnippet().equals("1")) {
                    setMapInfoWindow(mTvStart.getText().toString(), startAddress);
                    marker.showInfoWindow();
                } else if (marker.getSnippet().equals("2")) {
                    setMapInfoWindow(mTvEnd.getText().toString(), endAddress);
                    marker.showInfoWindow();
                }
                // Returning false leaves the click unconsumed, so the map's own marker handling
                // still runs after this code.
                return false;
            }
        };
        tencentMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Called by the base class with each new location fix. It stores the fix for navigation and
     * redraws the my-location marker.
     */
    @Override
    public void operLocationData(TencentLocationData locationData) {
        super.operLocationData(locationData);
        this.locationData = locationData;
        LatLng myLocation = new LatLng(locationData.getLat(), locationData.getLng());

        addMarkerToMap(3, myLocation);
    }

    private void getData() {
        // The request carries only the token and transmit id; the order number and type are not
        // sent and only steer how the response is shown.
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", accessToken);
        param.put("transmit_id", transmitId);
        // The ProgressSubscriber wraps the listener, so onNext runs only when the detail call
        // succeeds; on failure none of the fields below change.
        HttpHelperUser.getInstance(mContext).taskDetail(new ProgressSubscriber<>(mContext, false, new IOnNextListener<TaskDetailBean>() {
            @Override
            public void onNext(TaskDetailBean detailBean) {
                startLat = detailBean.getOrder_detail().getSend_lat();
                startLng = detailBean.getOrder_detail().getSend_lng();
                endLat = detailBean.getOrder_detail().getReceive_lat();
                endLng = detailBean.getOrder_detail().getReceive_lng();
                status = detailBean.getOrder_detail().getTransmit_status();
                startAddress = detailBean.getOrder_detail().getSend_address();
                endAddress = detailBean.getOrder_detail().getReceive_address();

                // The order type decides which detail fields act as the two parties, their phones
                // and the status-time line. A type other than 10, 20 or 30 leaves the labels and
                // phones from before, which are null on the first load.
                if (orderType == 10) {
                    startCallPhone = detailBean.getOrder_detail().getStation_tel();
                    endCallPhone = detailBean.getOrder_detail().getReceive_tel();
                    mTvStart.setText(detailBean.getOrder_detail().getStation_name());
                    mTvEnd.setText(detailBean.getOrder_detail().getReceive_station());
                    mTvStatusTime.setText(Html.fromHtml(getResources().getString(R.string.task_demand_receive_time,
                            detailBean.getOrder_detail().getDemand_time())));
                    // For type 10 the delay menu is hidden when status is 20 and shown for any
                    // other status; types 20 and 30 always hide it.
                    if (status == 20) {
                        mToolbarRightMenu.setVisibility(View.GONE);
                    } else {
                        mToolbarRightMenu.setVisibility(View.VISIBLE);
                    }
                    mIvStartChat.setVisibility(View.GONE);
                } else if (orderType == 20) {
                    startCallPhone = detailBean.getOrder_detail().getUser_tel();
                    endCallPhone = detailBean.getOrder_detail().getReceive_tel();
                    mTvStart.setText(detailBean.getOrder_detail().getUser_name());
                    mTvEnd.setText(detailBean.getOrder_detail().getReceive_user());
                    mTvStatusTime.setText(Html.fromHtml(getResources().
                            getString(R.string.route_urgent, getUrgent(detailBean.getOrder_detail().getUrgency_level()))));
                    mToolbarRightMenu.setVisibility(View.GONE);
                    mIvStartChat.setVisibility(View.VISIBLE);
                    userId = detailBean.getOrder_detail().getUser_id();
                    userName = detailBean.getOrder_detail().getUser_name();
                    userHead = detailBean.getOrder_detail().getHead_portrait();
                } else if (orderType == 30) {
                    startCallPhone = detailBean.getOrder_detail().getShop_tel();
                    endCallPhone = detailBean.getOrder_detail().getReceive_tel();
                    mTvStart.setText(detailBean.getOrder_detail().getShop_name());
                    mTvEnd.setText(detailBean.getOrder_detail().getUser_name());
                    mTvStatusTime.setText(Html.fromHtml(getResources().getString(R.string.task_send_to_time,
                            detailBean.getOrder_detail().getAdvice_time())));
                    mToolbarRightMenu.setVisibility(View.GONE);
                    mIvStartChat.setVisibility(View.GONE);
                }

                // The camera is fitted to the bounds of both points so pickup and drop-off are on
                // screen together.
                LatLng startLatLng = new LatLng(startLat, startLng);
                LatLng endLatLng = new LatLng(endLat, endLng);
                LatLngBounds latLngBounds = new LatLngBounds.Builder()
                        .include(startLatLng)
                        .include(endLatLng)
                        .build();

                tencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0, 100, 400));
                // The markers are added after the camera call. endMarker and startMarker must be
                // set before the status branch below calls showInfoWindow on them.
                addMarkerToMap(1, startLatLng);
                addMarkerToMap(2, endLatLng);
                // Example: with status 20 the button reads "confirm arrival at the delivery
                // point", targetLatLng becomes (endLat, endLng) and the end marker's window opens.
                // With status 10 the pickup text is shown, the start point becomes the target and
                // the start window opens.
                if (status == 20) {
                    mTvTakeAddress.setText("确认到达送件地点");
                    targetLatLng = new LatLng(endLat, endLng);
                    // setMapInfoWindow runs first because the adapter builds the window from the
                    // strings it was given at that moment.
                    setMapInfoWindow(mTvEnd.getText().toString(), endAddress);
                    endMarker.showInfoWindow();
                } else {
                    mTvTakeAddress.setText("确认到达取件地点");
                    targetLatLng = new LatLng(startLat, startLng);
                    setMapInfoWindow(mTvStart.getText().toString(), startAddress);
                    startMarker.showInfoWindow();
                }
                mTvStartAddress.setText(startAddress);
                mTvEndAddress.setText(endAddress);
                // The accept time from the detail is followed by the suffix " 接单" ("accepted the
                // order") in the label.
                mTvAcceptTime.setText(new StringBuffer().append(detailBean.getOrder_detail().getAccept_time()).append(" 接单"));
            }
        }), param);
    }

    /**
     * @param flag     1:start点，2：end点，3：我的位置
     * @param position 要绘制的位置
     **/
    public void addMarkerToMap(int flag, LatLng position) {
        MarkerOptions markerOptions;
        // Flag 1 draws the start marker, 2 the end marker and 3 the current location. Any other
        // flag adds nothing.
        switch (flag) {
            case 1:
                markerOptions =
                        new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start));
                markerOptions.position(position);
                // Keeps the new marker so the detail callback can open its info window. Snippet
                // "1" links it to the start branch of the click listener.
                startMarker = tencentMap.addMarker(markerOptions);
                startMarker.setSnippet("1");
                startMarker.setClickable(true);
                break;
            case 2:
                markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end));
                markerOptions.position(position);
                endMarker = tencentMap.addMarker(markerOptions);
                endMarker.setSnippet("2");
                endMarker.setClickable(true);
                break;
            case 3:
                markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mine_location));
                markerOptions.position(position);
                // The previous location marker is removed first, so repeated fixes move one marker
                // instead of stacking them.
                if (myLocationMarker != null) {
                    myLocationMarker.remove();
                }
                myLocationMarker = tencentMap.addMarker(markerOptions);
                // Made non-clickable because it has no snippet and the click listener only handles
                // "1" and "2".
                myLocationMarker.setClickable(false);
                break;
        }
    }

    /**
     * Installs a new adapter for the whole map that shows the two given strings in every marker's
     * window until the next call. For that reason callers set it right before showInfoWindow.
     * getInfoWindow inflates a fresh layout_info_window view each time a window is drawn.
     */
    public void setMapInfoWindow(final String str4TvInfoWindow, final String str4TvInfoWindowAddress) {
        TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
            AutoSplitTextView tvInfoWindow;
            AutoSplitTextView tvInfoWindowAddress;

            @Override
            public View getInfoWindow(Marker marker) {
                LinearLayout infoWindow = (LinearLayout) View.inflate(mContext, R.layout.layout_info_window, null);
                tvInfoWindow = infoWindow.findViewById(R.id.tv_info_window);
                tvInfoWindow.setText(str4TvInfoWindow);

                tvInfoWindowAddress = infoWindow.findViewById(R.id.tv_info_window_address);
                tvInfoWindowAddress.setText(str4TvInfoWindowAddress);

                return infoWindow;
            }

            // Returning null here and for the pressed state leaves the view from getInfoWindow as
            // the only custom window.
            @Override
            public View getInfoContents(Marker marker) {

                return null;
            }

            @Override
            public View getInfoWindowPressState(Marker marker) {

                return null;
            }
        };

        tencentMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    @OnClick({R.id.iv_start_chat, R.id.iv_start_call_Phone, R.id.iv_end_call_Phone, R.id.iv_task_navigation, R.id.tv_take_address, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_chat:
                // userId, name and head are filled only by a type 20 detail load, which is also
                // the only case where the chat icon is visible.
                Bundle bundle = new Bundle();
                bundle.putLong("rid", userId);
                bundle.putString("name", userName);
                bundle.putString("head", userHead);
                goToActivity(ChatActivity.class, bundle);
                break;
            case R.id.iv_start_call_Phone:
                // An empty or missing number skips the call without any message to the user.
                if (!TextUtils.isEmpty(startCallPhone)) {
                    AppUtil.callPhone(mContext, startCallPhone);
                }
                break;
            case R.id.iv_end_call_Phone:
                if (!TextUtils.isEmpty(endCallPhone)) {
                    AppUtil.callPhone(mContext, endCallPhone);
                }
                break;
            case R.id.iv_task_navigation:
                navigationToMap();
                break;
            case R.id.tv_take_address:
                Bundle bundles = new Bundle();
                bundles.putString("order_no", orderNo);
                bundles.putInt("orderType", orderType);
                bundles.putString("transmitId", transmitId);
                // Request code 2222 is matched in onActivityResult, which closes this screen when
                // TaskDetailActivity returns OK.
                goToActivityForResult(TaskDetailActivity.class, bundles, 2222);
                break;
            case R.id.toolbar_right_menu:
                // DelayedFillingActivity gets only the transmit id. onResume reloads the detail
                // when the user comes back.
                goToActivity(DelayedFillingActivity.class, transmitId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2222:
                    String content = null;
                    if (data != null) {
                        content = data.getStringExtra("back");

                    }
                    if (!TextUtils.isEmpty(content)) {
                        setResult(RESULT_OK, new Intent().putExtra("back", content));
                        finish();
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * 导航到地图进行路径导航
     */
    private void navigationToMap() {

        // The sheet cannot be dismissed by tapping outside it or pressing back, so the user must
        // pick an item.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder()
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
                                // Each app item first checks whether its navigation app's package
                                // is installed and shows a toast asking the user to install it if
                                // not.
                                if (AmapUtil.isInstallByRead("com.tencent.map")) {
                                    // Without both a location fix and a loaded target the tap does
                                    // nothing and shows no message.
                                    if (locationData != null && targetLatLng != null) {
                                        LatLng location = new LatLng(
                                                locationData.getLat(),
                                                locationData.getLng()
                                        );
                                        String end_address;
                                        // The destination label follows the same status rule as
                                        // targetLatLng: the end address for status 20, otherwise
                                        // the start address.
                                        if (status == 20) {
                                            end_address = endAddress;
                                        } else {
                                            end_address = startAddress;
                                        }
                                        AmapUtil.goToTenCentNaviActivity(
                                                mContext,
                                                "drive",
                                                locationData.getDistrict(),
                                                location.latitude,
                                                location.longitude,
                                                end_address,
                                                targetLatLng.latitude,
                                                targetLatLng.longitude);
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
                                if (AmapUtil.isInstallByRead("com.baidu.BaiduMap")) {
                                    if (locationData != null && targetLatLng != null) {
                                        LatLng location = new LatLng(
                                                locationData.getLat(),
                                                locationData.getLng()
                                        );
                                        // Baidu gets start and target coordinates with the mode
                                        // "driving" and no address label, while the Tencent call
                                        // uses "drive" plus the district and an address.
                                        AmapUtil.goToBaiduNaviActivity(
                                                mContext,
                                                location.latitude,
                                                location.longitude,
                                                targetLatLng.latitude,
                                                targetLatLng.longitude,
                                                "driving");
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
                                    // Gaode needs only the target, not the rider's location, so
                                    // this item works before the first location fix. The
                                    // coordinates are passed as decimal strings.
                                    if (targetLatLng != null) {
                                        String end_address;
                                        if (status == 20) {
                                            end_address = endAddress;
                                        } else {
                                            end_address = startAddress;
                                        }
                                        AmapUtil.goToGaodeNaviActivity(mContext,
                                                getResources().getString(R.string.app_name),
                                                end_address,
                                                String.valueOf(targetLatLng.latitude),
                                                String.valueOf(targetLatLng.longitude),
                                                "0", "0");
                                    }
                                } else {
                                    showToast("请安装高德地图");
                                }

                            }
                        });
        actionSheetDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound to the fields after the base class's onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
