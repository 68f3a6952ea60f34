/*
 * Shows one delivery task for a rider and moves it through pickup, delivery, cancellation or
 * refusal. On start it reads the transmitId extra and the token, then sets up the photo upload
 * grid, the order picture pager and the toolbar popup. getInfo fetches the task, and setStatus
 * fills the texts and shows or hides each section from the pair of order type and transmit status,
 * which it stores in fields. Those fields, together with orderNo, the phone numbers and the last
 * location, are read later by the click handlers. The handlers call the server to confirm pickup,
 * confirm delivery with a sign code, or cancel. Uploaded photo keys build up in keyList alongside
 * mList, and child screens report back through onActivityResult, whose request code decides
 * whether this screen finishes and what result it returns.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import cn.sellerex.angel.rider.ui.activities.CaptureActivity;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.adapter.RecyclerImgAdapter;
import cn.sellerex.angel.rider.ui.bean.MenuBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.TaskDetailBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.PhotoBrowse.HackyViewPager;
import cn.sellerex.angel.rider.view.PhotoBrowse.ImageViewPagerAdapter;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.ScrollGridLayoutManager;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the photo grid, pager page-change, dialog dismiss and pager image-click callbacks
 * itself, so the listener methods below are called by the adapters and pager registered in
 * initUpload and initAdapter rather than by this class.
 */
public class TaskDetailActivity extends BaseActivity implements RecyclerImgAdapter.OnPhotoChangeListener, ViewPager.OnPageChangeListener, DialogInterface.OnDismissListener, ImageViewPagerAdapter.PageImageClick {

    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_status_time)
    TextView mTvStatusTime;
    @Bind(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @Bind(R.id.tv_status_reason)
    TextView mTvStatusReason;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.lay_reason)
    LinearLayout mLayReason;
    @Bind(R.id.tv_scan_packaging_barcode)
    EditText mTvScanPackagingBarcode;
    @Bind(R.id.iv_packaging_barcode)
    ImageView mIvPackagingBarcode;
    @Bind(R.id.lay_package_bar_code)
    LinearLayout mLayPackageBarCode;
    @Bind(R.id.tv_code_name)
    TextView mTvCodeName;
    @Bind(R.id.tv_take_code)
    TextView mTvTakeCode;
    @Bind(R.id.lay_send_code)
    LinearLayout mLaySendCode;
    @Bind(R.id.jrc_add_photo)
    RecyclerView mJrcAddPhoto;
    @Bind(R.id.lay_upload_photo)
    LinearLayout mLayUploadPhoto;
    @Bind(R.id.lay_photo)
    LinearLayout mLayPhoto;
    @Bind(R.id.tv_package)
    TextView mTvPackage;
    @Bind(R.id.lay_show_code)
    LinearLayout mLayShowCode;
    @Bind(R.id.pager)
    HackyViewPager mPager;
    @Bind(R.id.iv_pic_num)
    ImageView mIvPicNum;
    @Bind(R.id.tv_pic_num)
    TextView mTvPicNum;
    @Bind(R.id.lay_image_num)
    RelativeLayout mLayImageNum;
    @Bind(R.id.lay_pic_map)
    RelativeLayout mLayPicMap;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.lay_check_detail)
    LinearLayout mLayCheckDetail;
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_start_address)
    TextView mTvStartAddress;
    @Bind(R.id.iv_start_phone)
    ImageView mIvStartPhone;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.tv_end_address)
    TextView mTvEndAddress;
    @Bind(R.id.iv_end_phone)
    ImageView mIvEndPhone;
    @Bind(R.id.lay_address_info)
    LinearLayout mLayAddressInfo;
    @Bind(R.id.tv_express_type)
    TextView mTvExpressType;
    @Bind(R.id.tv_reward)
    TextView mTvReward;
    @Bind(R.id.lay_express_info)
    LinearLayout mLayExpressInfo;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.lay_desc)
    LinearLayout mLayDesc;
    @Bind(R.id.lay_detail)
    LinearLayout mLayDetail;
    @Bind(R.id.tv_task_no)
    TextView mTvTaskNo;
    @Bind(R.id.tv_task_time)
    TextView mTvTaskTime;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_photo)
    TextView mTvPhoto;
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Transmit status from the last loaded detail: 10 waiting for pickup, 20 in transit, 30
     * delivered, 40 cancelled and 70 refused, going by the labels setStatus gives them. It stays 0
     * until the first response arrives, so the confirm button does nothing before then.
     */
    private int status;
    private String accessToken;
    private String transmitId;
    /**
     * Order number sent with the pickup, finish, cancel and refuse requests. For station orders
     * (type 10) it holds the package id instead.
     */
    private String orderNo;
    /**
     * Local images of the photos that uploaded successfully, kept at the same indexes as keyList.
     * The grid adapter displays this list.
     */
    private ArrayList<TImage> mList = new ArrayList<>();
    private RecyclerImgAdapter photoAdapter;
    /**
     * Comma-joined upload keys, rebuilt from scratch on every pickup attempt.
     */
    private String imgUrl;
    /**
     * Last position from operLocationData. Both stay 0.0 until a location callback arrives, and
     * whatever they hold is what the pickup, finish and cancel requests send.
     */
    private double lat, lng;
    /**
     * Order type from the detail: 10 station order, 20 dedicated delivery, 30 store purchase,
     * matching the titles set in setStatus.
     */
    private int orderType;
    private ImageViewPagerAdapter adapter;
    /**
     * Network URLs of the order's pictures shown in the pager. The same list object is handed to
     * the pager adapter, so it is cleared and refilled in place, never replaced.
     */
    private ArrayList<String> list;
    /**
     * Photos returned by the picker. Kept as a field because the single-file uploadImage overload
     * reads it.
     */
    private ArrayList<TImage> images;
    /**
     * Scratch list of local photo paths, rebuilt each time a grid photo is opened in the viewer.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Success dialog shown after pickup; onDestroy dismisses it.
     */
    private Dialog mDialog;
    /**
     * Resend button returned by the sign code dialog. The countdown timer disables it and rewrites
     * its text.
     */
    private TextView mTvAgain;
    /**
     * Receiver phone number, stored only while the task is in transit; in other states the end
     * phone icon does nothing.
     */
    private String endPhone;
    private String startPhone;
    /**
     * Countdown for the resend button. A new timer is created on each successful resend.
     */
    private MyGetCodeTimer mMyCount;
    private View llyPopView;
    private CommonAdapter<MenuBean> mScreenAdapter;
    private RecyclerView mScreenView;
    private List<MenuBean> mMenus;
    /**
     * Created once in initPopup and reused for every showing.
     */
    private PopupWindow mPopupWindow = null;
    /**
     * Whether the collapsible detail section is currently expanded; it starts collapsed.
     */
    private boolean isShow = false;
    /**
     * Server keys of uploaded photos, one per entry of mList at the same index. getPiece joins
     * them, and onDelete removes from both lists by index.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * 取消原因标签，默认临时有事
     */
    private int reasonTag = 10;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_task_details;
    }

    /**
     * Order matters here. transmitId and the token must be read before any request is made, and
     * initPopupData must fill mMenus before initPopup hands that list to the popup adapter. The
     * screen expects to be started with extras that contain transmitId.
     */
    @Override
    protected void initViewsAndEvents() {
        // The image action opens the refuse/cancel popup and the text action cancels directly.
        // getInfo hides both until setStatus decides which one applies.
        mToolbarRightImg.setImageResource(R.drawable.icon_white_more);
        mToolbarRightMenu.setText("取消接单");
        Intent intent = getIntent();
        transmitId = intent.getExtras().getString("transmitId");
        accessToken = AppUtil.getToken();
        initUpload();
        initAdapter();
        initPopupData();
        initPopup();
    }

    /**
     * 初始化上传图片
     */
    private void initUpload() {
        // Three-column grid for the rider's photos; setScrollEnabled(false) is set on its layout
        // manager.
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this, 3);
        scrollGridLayoutManager.setScrollEnabled(false);
        mJrcAddPhoto.setLayoutManager(scrollGridLayoutManager);
        // The adapter shares mList, so the upload callbacks only need notifyDataSetChanged after
        // appending.
        photoAdapter = new RecyclerImgAdapter(mContext, mList);
        mJrcAddPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnPhotoChangeListener(this);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // The pager adapter receives the list field itself, so later changes to list appear after
        // notifyDataSetChanged.
        adapter = new ImageViewPagerAdapter(true, getSupportFragmentManager(), list, "net");
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(0);
        mPager.setCurrentItem(0);
        // The picture area is a third of the screen height with a 10 px top margin. For example, a
        // 1920 px tall screen gives a 640 px area.
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenHeight / 3);
        rlp.setMargins(0, 10, 0, 0);
        mLayPicMap.setLayoutParams(rlp);
        // Taps on a pager image come back through imgClick.
        adapter.setPageImageClick(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * Hides both toolbar actions before the request, so a refresh after a state change, such as
     * after delivery, does not leave pickup-only actions showing. setStatus turns one back on only
     * for waiting-for-pickup states.
     */
    private void getInfo() {
        mToolbarRightImg.setVisibility(View.GONE);
        mToolbarRightMenu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        // Keys here are snake_case; some later requests use camelCase keys for the same values.
        map.put("access_token", accessToken);
        map.put("transmit_id", transmitId);
        HttpHelperUser.getInstance(mContext).taskDetail(new ProgressSubscriber<>(mContext, false,
                new IOnNextListener<TaskDetailBean>() {
                    @Override
                    public void onNext(TaskDetailBean detailBean) {
                        // setStatus runs first because it makes mLayPicMap visible for every
                        // status it handles. The no-pictures branch below must run after it to
                        // hide the area again.
                        setStatus(detailBean);
                        if (detailBean.getOrder_detail().getOrder_pics() != null && detailBean.getOrder_detail().getOrder_pics().size() > 0) {
                            // Clears before adding so a refresh does not append a second copy of
                            // the pictures.
                            if (!(list.size() <= 0)) {
                                list.clear();
                            }
                            list.addAll(detailBean.getOrder_detail().getOrder_pics());
                            adapter.notifyDataSetChanged();
                            if (list != null && list.size() > 0) {
                                // The counter starts at 1 of n, for example 1/4 for four pictures.
                                // onPageSelected updates it as pages change.
                                mTvPicNum.setText(String.valueOf(1) + "/" + list.size());
                                mLayImageNum.setVisibility(View.VISIBLE);
                            } else {
                                mLayImageNum.setVisibility(View.GONE);
                            }
                        } else {
                            mLayPicMap.setVisibility(View.GONE);
                        }
                        // The reward is shown with a yuan sign prefix, for example 12.5 becomes
                        // ¥12.5.
                        mTvReward.setText(new StringBuffer().append("¥").append(detailBean.getOrder_detail().getTransmit_reward()));
                    }

                }), map);
    }

    /**
     * Works on two levels. The outer switch on orderType chooses the titles, parties, addresses
     * and start phone. Each inner switch on status chooses which sections and buttons are visible
     * and what the reason row shows. A type or status outside the listed cases leaves those views
     * as they were, and an unlisted status sets the status text to null.
     */
    private void setStatus(TaskDetailBean detailBean) {
        orderType = detailBean.getOrder_detail().getOrder_type();
        switch (orderType) {
            case 10:
                mToolbarTitle.setText("驿站单详情");
                // Station orders are identified by their package id, which then serves as orderNo
                // in every later request.
                orderNo = detailBean.getOrder_detail().getPackage_id();
                break;
            case 20:
                orderNo = detailBean.getOrder_detail().getOrder_no();
                mToolbarTitle.setText("专送单详情");
                break;
            case 30:
                orderNo = detailBean.getOrder_detail().getOrder_no();
                mToolbarTitle.setText("店购单详情");
                // Store orders ask for one to six photos with at least one receipt photo. getPiece
                // only enforces the one-photo minimum.
                mTvPhoto.setText("请拍照，确保所取的件与发件人一致\n（最少1张最多6张，至少一张带小票的照片）");
                break;
        }
        status = detailBean.getOrder_detail().getTransmit_status();
        String statusText = null;
        switch (status) {
            case 10:
                statusText = "等待取件...";
                break;
            case 20:
                statusText = "正在传送...";
                break;
            case 30:
                statusText = "已送达";
                break;

            case 40:
                statusText = "已取消";
                break;
            case 70:
                statusText = "已拒接";
                break;
        }
        mTvStatus.setText(statusText);
        final String remarks = detailBean.getOrder_detail().getOrder_remark();
        // The accept time is shown for every order type before the per-type branches run.
        mTvTaskTime.setText(new StringBuffer().append("接单时间：").append(detailBean.getOrder_detail().getAccept_time()));
        switch (orderType) {
            case 10:
                mTvInfo.setText("驿站单详情");
                mTvFinishTime.setVisibility(View.GONE);
                mTvStart.setText(detailBean.getOrder_detail().getStation_name());
                mTvEnd.setText(detailBean.getOrder_detail().getReceive_station());
                mTvStartAddress.setText(detailBean.getOrder_detail().getSend_address());
                mTvEndAddress.setText(detailBean.getOrder_detail().getReceive_address());
                // Joins the volume text, the weight in kilograms and the package count with
                // dashes.
                mTvExpressType.setText(new StringBuffer().append(getGoodsVolume(detailBean.getOrder_detail().getPackage_cubage()))
                        .append("-").append(AppUtil.stringTrans(detailBean.getOrder_detail().getPackage_weight()))
                        .append("公斤").append("-含").append(detailBean.getOrder_detail().getPackage_count()).append("个快件"));
                // For station orders the start phone is the station's number.
                startPhone = detailBean.getOrder_detail().getStation_tel();
                switch (status) {
                    //待取
                    case 10:
                        // Waiting at a station: the photo and barcode sections are shown because
                        // getPiece requires at least three photos and a barcode for type 10. The
                        // cancel text action is the only toolbar action.
                        mTvTaskNo.setVisibility(View.GONE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayReason.setVisibility(View.GONE);
                        mLayPhoto.setVisibility(View.VISIBLE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mToolbarRightMenu.setVisibility(View.VISIBLE);
                        mLayPackageBarCode.setVisibility(View.VISIBLE);
                        mTvConfirm.setText("确认取件");
                        mTvStatusTime.setText(Html.fromHtml(getResources().getString(R.string.task_demand_receive_time, detailBean.getOrder_detail().getDemand_time())));
                        break;
                    //传送中
                    case 20:
                        mTvTaskNo.setVisibility(View.GONE);
                        mLayPhoto.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        // In transit, the reason row shows the packaging barcode entered at
                        // pickup.
                        mTvReason.setText("打包条形码 ");
                        mTvStatusReason.setText(detailBean.getOrder_detail().getPackage_code());
                        // The confirm button is hidden, so delivery of an in-transit station order
                        // cannot be confirmed from this screen.
                        mTvConfirm.setVisibility(View.GONE);
                        mTvStatusTime.setText(Html.fromHtml(getResources().getString(R.string.task_demand_receive_time, detailBean.getOrder_detail().getDemand_time())));
                        endPhone = detailBean.getOrder_detail().getReceive_tel();
                        break;
                    //已送达
                    case 30:
                        mTvTaskNo.setVisibility(View.VISIBLE);
                        mLayPhoto.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvConfirm.setVisibility(View.GONE);
                        // Delivered station orders show the barcode in the task number line and
                        // the earnings in the reason row.
                        mTvTaskNo.setText(new StringBuffer().append("条形码号：").append(detailBean.getOrder_detail().getPackage_code()));
                        mTvStatusTime.setText(new StringBuffer().append("送达时间 ").append(detailBean.getOrder_detail().getFinish_time()));
                        mTvReason.setText("传送收益 ");
                        mTvStatusReason.setText(new StringBuffer().append("¥").append(detailBean.getOrder_detail().getTransmit_reward()));
                        break;
                    //已取消
                    case 40:
                        mTvTaskNo.setVisibility(View.VISIBLE);
                        mLayPhoto.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("取消原因 ");
                        // The stored cancel code is turned into text by getCancelReason; an
                        // unknown code shows an empty reason.
                        mTvStatusReason.setText(getCancelReason(detailBean.getOrder_detail().getCancel_reason()));
                        mTvTaskNo.setText(new StringBuffer().append("条形码号：").append(detailBean.getOrder_detail().getPackage_code()));
                        mTvStatusTime.setText(new StringBuffer().append("取消时间: ").append(detailBean.getOrder_detail().getCancel_time()));
                        break;
                    //已拒收
                    case 70:
                        mLayPhoto.setVisibility(View.GONE);
                        mLaySendCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("拒收原因 ");
                        // The refusal code goes through getRefuseReason, which uses its own code
                        // table.
                        mTvStatusReason.setText(getRefuseReason(detailBean.getOrder_detail().getDenied_reason()));
                        mTvStatusTime.setText(new StringBuffer().append("拒收时间: ").append(detailBean.getOrder_detail().getDenied_time()));
                        break;
                }
                break;
            case 20:
                // For dedicated orders the status-time line shows urgency. The delivered case
                // replaces it with plain text.
                mTvStatusTime.setText(Html.fromHtml(getResources().getString(R.string.route_urgent, getUrgent(detailBean.getOrder_detail().getUrgency_level()))));
                mTvInfo.setText("专送单详情");
                mTvStart.setText(detailBean.getOrder_detail().getUser_name());
                mTvEnd.setText(detailBean.getOrder_detail().getReceive_user());
                mTvStartAddress.setText(detailBean.getOrder_detail().getSend_address());
                mTvEndAddress.setText(detailBean.getOrder_detail().getReceive_address());
                String weight;
                // A weight value of exactly 1000 is shown as the text for one ton or more. Any
                // other value is shown in kilograms.
                if (detailBean.getOrder_detail().getGoods_weight().equals("1000")) {
                    weight = "一吨及以上";
                } else {
                    weight = AppUtil.stringTrans(detailBean.getOrder_detail().getGoods_weight()) + "公斤";
                }
                mTvExpressType.setText(new StringBuffer().append(getGoosType(detailBean.getOrder_detail().getGoods_type())).append("-").append(getGoodsVolume(detailBean.getOrder_detail().getGoods_cubage())).append("-").append(weight));
                mTvTaskNo.setText(new StringBuffer().append("任务编号：").append(detailBean.getOrder_detail().getOrder_no()));
                if (TextUtils.isEmpty(remarks)) {
                    mLayDesc.setVisibility(View.GONE);
                } else {
                    mLayDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(new StringBuffer().append("备注：").append(remarks));
                }
                mTvFinishTime.setVisibility(View.GONE);
                // For dedicated orders the start phone is the sender's.
                startPhone = detailBean.getOrder_detail().getUser_tel();
                switch (status) {
                    //待取
                    case 10:
                        mTvReason.setText("取货号 ");
                        mTvStatusReason.setText(detailBean.getOrder_detail().getAccept_code());
                        // While waiting, only dedicated orders show the more icon, which opens the
                        // refuse/cancel popup. Station and store orders show the plain cancel text
                        // instead.
                        mToolbarRightImg.setVisibility(View.VISIBLE);
                        mLayPhoto.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        // The confirm button keeps its visibility from the layout here. No
                        // waiting-state branch sets it visible, so it stays as the layout or an
                        // earlier call left it.
                        mTvConfirm.setText("见到发件人，确认取件");
                        break;
                    //传送中
                    case 20:
                        mLayPhoto.setVisibility(View.GONE);
                        mLayReason.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mTvConfirm.setText("见到收件人，确认快件已送达");
                        // The receiver number is stored only for in-transit tasks, which are the
                        // only ones with a delivery still to make.
                        endPhone = detailBean.getOrder_detail().getReceive_tel();
                        break;
                    //已送达
                    case 30:
                        mLayPhoto.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvFinishTime.setVisibility(View.VISIBLE);
                        // A delivered task replaces the urgency line with plain text and shows the
                        // finish time on its own line.
                        mTvStatusTime.setText(new StringBuffer().append("传送紧急程度： ").append(getUrgent(detailBean.getOrder_detail().getUrgency_level())));
                        mTvFinishTime.setText(new StringBuffer().append("送达时间 ").append(detailBean.getOrder_detail().getFinish_time()));
                        mTvReason.setText("传送收益 ");
                        mTvStatusReason.setText(new StringBuffer().append("¥").append(detailBean.getOrder_detail().getTransmit_reward()));
                        break;
                    //已取消
                    case 40:
                        mLayPhoto.setVisibility(View.GONE);
                        mLaySendCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("取消原因 ");
                        mTvStatusReason.setText(getCancelReason(detailBean.getOrder_detail().getCancel_reason()));
                        mTvStatusTime.setText(new StringBuffer().append("取消时间: ").append(detailBean.getOrder_detail().getCancel_time()));
                        break;
                    //已拒收
                    case 70:
                        mLayPhoto.setVisibility(View.GONE);
                        mLaySendCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("拒收原因 ");
                        mTvStatusReason.setText(getRefuseReason(detailBean.getOrder_detail().getDenied_reason()));
                        mTvStatusTime.setText(new StringBuffer().append("拒收时间: ").append(detailBean.getOrder_detail().getDenied_time()));
                        break;
                }
                break;
            case 30:
                // For store orders the status-time line shows the suggested delivery time.
                mTvStatusTime.setText(Html.fromHtml(getResources().getString(R.string.task_send_to_time, detailBean.getOrder_detail().getAdvice_time())));
                mTvTaskNo.setText(new StringBuffer().append("任务编号：").append(detailBean.getOrder_detail().getOrder_no()));
                mTvInfo.setText("店购单详情");
                mTvStart.setText(detailBean.getOrder_detail().getShop_name());
                mTvEnd.setText(detailBean.getOrder_detail().getUser_name());
                mTvStartAddress.setText(detailBean.getOrder_detail().getSend_address());
                mTvEndAddress.setText(detailBean.getOrder_detail().getReceive_address());
                mTvExpressType.setText(new StringBuffer()
                        .append(detailBean.getOrder_detail().getOrder_count()).append("件商品").append("-")
                        .append(AppUtil.stringTrans(detailBean.getOrder_detail().getGoods_weight())).append("公斤"));
                if (TextUtils.isEmpty(remarks)) {
                    mLayDesc.setVisibility(View.GONE);
                } else {
                    mLayDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(new StringBuffer().append("备注：").append(remarks));
                }
                mTvFinishTime.setVisibility(View.GONE);
                // For store orders the start phone is the shop's.
                startPhone = detailBean.getOrder_detail().getShop_tel();
                switch (status) {
                    //待取
                    case 10:
                        // The pickup number sits in the reason row while the task waits to be
                        // collected.
                        mTvReason.setText("取货号");
                        mTvStatusReason.setText(detailBean.getOrder_detail().getAccept_code());
                        mLayPhoto.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mToolbarRightMenu.setVisibility(View.VISIBLE);
                        mTvConfirm.setText("到达商家，确认取件");
                        break;
                    //传送中
                    case 20:
                        mLayPhoto.setVisibility(View.GONE);
                        mLayReason.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mTvConfirm.setText("见到收件人，确认快件已送达");
                        endPhone = detailBean.getOrder_detail().getReceive_tel();
                        break;
                    //已送达
                    case 30:
                        mLayPhoto.setVisibility(View.GONE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLaySendCode.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mTvFinishTime.setVisibility(View.VISIBLE);
                        // Delivered store orders show the suggested and the actual delivery time
                        // one above the other.
                        mTvStatusTime.setText(new StringBuffer().append("建议送达时间：").append(detailBean.getOrder_detail().getAdvice_time()));
                        mTvFinishTime.setText(new StringBuffer().append("实际送达时间：").append(detailBean.getOrder_detail().getFinish_time()));
                        mTvReason.setText("传送收益 ");
                        mTvStatusReason.setText(new StringBuffer().append("¥").append(detailBean.getOrder_detail().getTransmit_reward()));
                        break;
                    //已取消
                    case 40:
                        mLayPhoto.setVisibility(View.GONE);
                        mLaySendCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("取消原因 ");
                        mTvStatusReason.setText(getCancelReason(detailBean.getOrder_detail().getCancel_reason()));
                        mTvStatusTime.setText(new StringBuffer().append("取消时间: ").append(detailBean.getOrder_detail().getCancel_time()));
                        break;
                    //已拒收
                    case 70:
                        mLayPhoto.setVisibility(View.GONE);
                        mLaySendCode.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mLayPackageBarCode.setVisibility(View.GONE);
                        mLayPicMap.setVisibility(View.VISIBLE);
                        mLayReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("拒收原因 ");
                        mTvStatusReason.setText(getRefuseReason(detailBean.getOrder_detail().getDenied_reason()));
                        mTvStatusTime.setText(new StringBuffer().append("拒收时间: ").append(detailBean.getOrder_detail().getDenied_time()));
                        break;
                }
                break;
        }
    }

    private void initPopupData() {
        mMenus = new ArrayList<MenuBean>();
        final MenuBean refuseMenu = new MenuBean();
        refuseMenu.setText("拒收");
        mMenus.add(refuseMenu);
        final MenuBean cancelMenu = new MenuBean();
        cancelMenu.setText("取消接单");
        mMenus.add(cancelMenu);
    }

    private void initPopup() {
        llyPopView = LayoutInflater.from(this).inflate(R.layout.layout_screen, null);
        mScreenView = llyPopView.findViewById(R.id.screenView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mScreenView.setLayoutManager(linearLayoutManager);
        mScreenAdapter = new CommonAdapter<MenuBean>(mContext, R.layout.pop_list_item, mMenus) {
            @Override
            protected void convert(ViewHolder holder, MenuBean menuBean, int position) {
                holder.setText(R.id.txt_name, menuBean.getText());
                holder.setTextColor(R.id.txt_name, ContextCompat.getColor(mContext, R.color.color_white));
            }
        };
        mScreenView.setAdapter(mScreenAdapter);
        mScreenAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPopupWindow.dismiss();
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", orderNo);
                    bundle.putString("transmitId", transmitId);
                    goToActivityForResult(RefuseReasonActivity.class, bundle, 1234);
                } else if (position == 1) {
                    cancelPiece();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(llyPopView, mScreenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.iv_packaging_barcode, R.id.lay_check_detail, R.id.iv_start_phone, R.id.iv_end_phone,
            R.id.toolbar_right_img, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        // Each branch reads the fields that setStatus filled, so a click before the detail loads
        // finds status 0 and empty phones.
        switch (view.getId()) {
            //取件或确认送达
            case R.id.tv_confirm:
                // Status 10 confirms pickup and status 20 confirms delivery. Other statuses ignore
                // the click.
                if (status == 10) {
                    getPiece();
                } else if (status == 20) {
                    checkReceiveCode(orderType);
                }
                break;
            case R.id.iv_packaging_barcode:
                // Opens the scanner with request 1201; onActivityResult puts the scanned barcode
                // into the input field.
                goToActivityForResult(CaptureActivity.class, 1201);
                break;
            case R.id.lay_check_detail:
                if (isShow) {
                    mLayDetail.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.drawable.icon_arrow_down_gray);
                } else {
                    mLayDetail.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.drawable.icon_arrow_up_gray);
                }
                // Flips the flag after updating the views, so each click toggles between expanded
                // and collapsed.
                isShow = !isShow;
                break;
            case R.id.iv_start_phone:
                // Does nothing while no number is stored, for example before the detail loads.
                if (!TextUtils.isEmpty(startPhone)) {
                    AppUtil.callPhone(mContext, startPhone);
                }
                break;
            case R.id.iv_end_phone:
                if (!TextUtils.isEmpty(endPhone)) {
                    AppUtil.callPhone(mContext, endPhone);
                }
                break;
            case R.id.toolbar_right_img:
                // Shows the popup below the more icon, shifted 20 px left and 50 px down.
                mPopupWindow.showAsDropDown(mToolbarRightImg, -20, 50);
                break;
            case R.id.toolbar_right_menu:
                // The text action skips the popup and opens the cancel dialog directly.
                cancelPiece();
                break;
        }
    }

    /**
     * Store orders need at least one uploaded photo and other types need three. For example, two
     * uploaded photos on a station order produce a toast and no request.
     */
    private void getPiece() {
        if (orderType == 30) {
            if (keyList.size() < 1) {
                showToast("请至少传1张图片");
                return;
            }
        } else {
            if (keyList.size() < 3) {
                showToast("请至少传3张图片");
                return;
            }
        }
        // Joins the keys with commas and no trailing comma: keys a, b and c give a,b,c.
        imgUrl = "";
        for (int i = 0; i < keyList.size(); i++) {
            if (keyList.size() - 1 == i) {
                imgUrl += keyList.get(i);
            } else {
                imgUrl += keyList.get(i) + ",";
            }
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", accessToken);
            map.put("transmit_id", transmitId);
            map.put("order_no", orderNo);
            map.put("order_type", orderType);
            map.put("pics", imgUrl);
            // Sends the last known location, which is 0.0 if no location has arrived yet.
            map.put("lat", lat);
            map.put("lng", lng);
            //驿站取件
            if (orderType == 10) {
                String barCode = mTvScanPackagingBarcode.getText().toString();
                if (TextUtils.isEmpty(barCode)) {
                    showToast("请输入条形码");
                    return;
                } else {
                    map.put("package_code", barCode);
                }
            }
            HttpHelperUser.getInstance(mContext).receiveExpress(new ProgressSubscriber<>(mContext,
                    new IOnNextListener<BaseResult<ResultBean>>() {
                        @Override
                        public void onNext(BaseResult<ResultBean> resultBean) {
                            // This error code is checked before the result field. When the server
                            // returns it, a warning dialog tells the rider the customer has not
                            // paid, and the screen stays open.
                            if ("20150018".equals(resultBean.getMsg().getError_code())) {
                                DialogMaker.showConfirmDialog(mContext,
                                        "用户暂未付款", "请确认用户付完款后再取件",
                                        R.drawable.dialog_tip_warn, null, "知道了",
                                        new DialogMaker.DialogCallBack() {
                                            @Override
                                            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                                // Only position 1, the acknowledge button, closes
                                                // the warning dialog.
                                                if (position == 1) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onCancelDialog(Dialog dialog, Object tag) {

                                            }
                                        }
                                );
                            } else if ("success".equals(resultBean.getData().getResult())) {
                                // Shows the success dialog and finishes at once. onDestroy
                                // dismisses mDialog when the activity goes away.
                                mDialog = DialogMaker.showTakeSuccessDialog(mContext);
                                finish();
                            } else {
                                // Any other failure shows the server's error message.
                                showToast(resultBean.getMsg().getError_msg());
                            }
                        }
                    }), map);
        }
    }

    /**
     * 输入签收码确认送达
     */
    private void checkReceiveCode(final int orderType) {
        // Opens the sign code dialog. Its callback receives the typed code as tag; position 1
        // triggers the check, and any other position just closes the dialog.
        if (!TextUtils.isEmpty(transmitId)) {
            mTvAgain = DialogMaker.inputSendCodeDialog(mContext, this, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(final Dialog dialog, int position, Object tag) {
                            if (position == 1) {
                                if (tag == null) {
                                    showToast("请输入收件人给你的签收码");
                                } else if (TextUtils.isEmpty(tag.toString())) {
                                    showToast("请输入收件人给你的签收码");
                                } else if (tag.toString().length() < 4) {
                                    showToast("请输入正确的签收码");
                                } else if (orderType == 20) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("access_token", accessToken);
                                    map.put("signCode", tag.toString());
                                    map.put("transmitId", transmitId);
                                    HttpHelperUser.getInstance(mContext).receiveCode(
                                            new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
                                                @Override
                                                public void onNext(ResultBean resultBean) {
                                                    if (resultBean.getResult().equals("success")) {
                                                        // After success the dialog closes and getInfo
                                                        // refreshes the screen. Request code 2223 or 2222
                                                        // then tells onActivityResult whether the result
                                                        // should report that unfinished tasks remain.
                                                        dialog.dismiss();
                                                        getInfo();
                                                        if (resultBean.isHave_unfinished()) {
                                                            goToActivityForResult(TransmitSuccessActivity.class, transmitId, 2223);
                                                        } else {
                                                            goToActivityForResult(TransmitSuccessActivity.class, transmitId, 2222);
                                                        }
                                                    }
                                                }
                                            }), map);
                                } else {
                                    sendFinish(dialog, tag.toString());
                                }
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The resend link in the dialog asks the server to send a new sign
                            // code.
                            repeatReceiveCode();
                        }
                    }
            );
        }
    }

    /**
     * 重发签收码
     */
    private void repeatReceiveCode() {
        // After the server accepts, starts a 60-second countdown with one-second ticks that
        // disables the resend button until it ends.
        if (!TextUtils.isEmpty(transmitId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", accessToken);
            map.put("transmitId", transmitId);
            HttpHelperUser.getInstance(mContext).repeatReceiveCode(
                    new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            if (resultBean.getResult().equals("success")) {
                                showToast("发送成功");
                                mMyCount = new MyGetCodeTimer((60 * 1000), 1000);
                                mMyCount.start();
                            }
                        }
                    }), map);
        }
    }

    /**
     * Finishes a delivery by order number. It closes the code dialog only on success, so a
     * rejected code leaves the dialog open for another try.
     */
    private void sendFinish(final Dialog dialog, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_no", orderNo);
        map.put("code", code);
        map.put("lat", lat);
        map.put("lng", lng);
        HttpHelperUser.getInstance(mContext).sendFinish(
                new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getResult().equals("success")) {
                            showToast("任务完成");
                            getInfo();
                            dialog.dismiss();
                            // Like the dedicated-order path, the request code tells
                            // onActivityResult whether unfinished tasks remain.
                            if (resultBean.isHave_unfinished()) {
                                goToActivityForResult(TransmitSuccessActivity.class, transmitId, 2223);
                            } else {
                                goToActivityForResult(TransmitSuccessActivity.class, transmitId, 2222);
                            }
                        }
                    }
                }), map);
    }

    /**
     * The radio listener only records reasonTag. The request is sent when the dialog's position 1
     * button is pressed and carries whichever code was selected last, or 10 if none was.
     */
    private void cancelPiece() {
        DialogMaker.showCacelPioeceDialog(mContext, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        reasonTag = 10;
                        break;
                    case R.id.rb2:
                        reasonTag = 20;
                        break;
                    case R.id.rb3:
                        reasonTag = 30;
                        break;
                    case R.id.rb4:
                        reasonTag = 40;
                        break;
                    case R.id.rb5:
                        reasonTag = 50;
                        break;
                }
            }
        }, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                if (position == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("access_token", accessToken);
                    map.put("transmit_id", transmitId);
                    map.put("order_no", orderNo);
                    map.put("order_type", orderType);
                    map.put("cancel_reason", reasonTag);
                    map.put("lng", lng);
                    map.put("lat", lat);
                    HttpHelperUser.getInstance(mContext).cancelReceive(new ProgressSubscriber<>(mContext,
                            new IOnNextListener<ResultBean>() {
                                @Override
                                public void onNext(ResultBean resultBean) {
                                    if ("success".equals(resultBean.getResult())) {
                                        showToast("取消成功");
                                        // Returns RESULT_OK with back set to cancel before
                                        // finishing.
                                        setResult(RESULT_OK, new Intent().putExtra("back", "cancel"));
                                        finish();
                                    }
                                }
                            }), map);

                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        }, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of a child screen leaves this
        // one unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Photos chosen in the picker are uploaded at once; they appear in the grid
                    // only as each upload succeeds.
                    images = (ArrayList) data.getSerializableExtra("photo_value");
                    uploadImage(images);
                    break;
                case 2222:
                    // Delivered with no unfinished tasks left: finishes with RESULT_OK and no
                    // extra.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 2223:
                    // Delivered with unfinished tasks remaining: finishes with back set to have.
                    setResult(RESULT_OK, new Intent().putExtra("back", "have"));
                    finish();
                    break;
                case 1234:
                    // The refuse screen succeeded: finishes with back set to refuse.
                    setResult(RESULT_OK, new Intent().putExtra("back", "refuse"));
                    finish();
                    break;
                case 1201:
                    // The scanned barcode replaces whatever was typed in the input.
                    mTvScanPackagingBarcode.setText(data.getStringExtra("barcode"));
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page indexes start at 0, so selecting position 2 of five pictures shows 3/5.
        mTvPicNum.setText(String.valueOf(position + 1) + "/" + list.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * A position equal to the current photo count is treated as the add cell. It opens the picker
     * and passes the number of photos already present. A smaller position opens the viewer at that
     * photo.
     */
    @Override
    public void onSelector(int position) {
        if (mList.size() == position) {
            Bundle bundle = new Bundle();
            bundle.putString("change_head", "select");
            bundle.putInt("count", mList.size());
            bundle.putBoolean("isNotAlbum", true);
            goToActivityForResult(GetPhotoActivity.class, bundle, 100);
        } else {
            getPhoneImg(position);
        }
    }

    @Override
    public void onDelete(int position) {
        // Removes by index from both lists. Each upload callback appends a key and its image
        // together, so index i names the same photo in both lists.
        mList.remove(mList.get(position));
        keyList.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the compressed local paths of every grid photo and opens the viewer at the tapped
     * index; with no photos nothing opens.
     */
    private void getPhoneImg(int position) {
        urlList.clear();
        for (int i = 0; i < mList.size(); i++) {
            urlList.add(mList.get(i).getCompressPath());
        }
        if (urlList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("count", position);
            bundle.putStringArrayList("list", urlList);
            goToActivity(PhotoViewActivity.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // Statuses 30 and above (delivered, cancelled, refused) finish with RESULT_OK and back set
        // to refuse. Earlier statuses finish without setting a result.
        if (status >= 30) {
            setResult(RESULT_OK, new Intent().putExtra("back", "refuse"));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar home button follows the same rule as the back key.
            if (status >= 30) {
                setResult(RESULT_OK, new Intent().putExtra("back", "refuse"));
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps refusal codes 10 to 40 to text; any other code returns an empty string.
     */
    private String getRefuseReason(int tag) {
        String reason = "";
        switch (tag) {
            case 10:
                reason = "货物损坏";
                break;
            case 20:
                reason = "违禁物品";
                break;
            case 30:
                reason = "货物与实际不符";
                break;
            case 40:
                reason = "其他原因";
                break;
        }
        return reason;
    }

    /**
     * Uses the same codes that reasonTag sends, 10 to 50; any other code returns an empty string.
     */
    private String getCancelReason(int tag) {
        String reason = "";
        switch (tag) {
            case 10:
                reason = "临时有事";
                break;
            case 20:
                reason = "路上堵车";
                break;
            case 30:
                reason = "地点太远";
                break;
            case 40:
                reason = "收益过少";
                break;
            case 50:
                reason = "其他原因";
                break;
        }
        return reason;
    }

    /**
     * Inner class so that each tick can reach the dialog's resend button through mTvAgain.
     */
    private class MyGetCodeTimer extends CountDownTimer {

        private MyGetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again and its text goes back to the
            // resend label.
            if (mTvAgain != null) {
                mTvAgain.setEnabled(true);
                mTvAgain.setText("重发签收码");
                mMyCount.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvAgain != null) {
                mTvAgain.setEnabled(false);
                // Shows whole seconds left using integer division; for example 42,500 ms left
                // shows 42.
                mTvAgain.setText(new StringBuffer().append(millisUntilFinished / 1000).append("秒后重发"));
            }
        }
    }

    /**
     * Starts one upload per picked image. Each success appends the returned key and that image
     * together, so the grid order follows the order in which uploads succeed, not the order in
     * which photos were picked. A failed upload, which never reaches onNext, adds nothing to
     * either list.
     */
    private void uploadImage(final ArrayList<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getCompressPath();
            File file = new File(path);
            // Copies the loop index into a final local so the callback adds the image that belongs
            // to its own upload.
            final int finalI = i;
            HttpHelperUser.getInstance(mContext).uploadFile2(new ProgressSubscriber<>(mContext, true,
                            new IOnNextListener<String>() {
                                @Override
                                public void onNext(String url) {
                                    keyList.add(url);
                                    TImage image = images.get(finalI);
                                    mList.add(image);
                                    photoAdapter.notifyDataSetChanged();
                                }
                            }),
                    file);
        }
    }

    /**
     * Single-file variant: on success it appends every image in the images field to mList but only
     * one key to keyList.
     */
    private void uploadImage(File file) {
        HttpHelperUser.getInstance(mContext).uploadFile2(new ProgressSubscriber<>(mContext, true,
                        new IOnNextListener<String>() {
                            @Override
                            public void onNext(String url) {
                                mList.addAll(images);
                                photoAdapter.notifyDataSetChanged();
                                keyList.add(url);
                            }
                        }),
                file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and installs the click listeners; those fields are null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void operLocationData(TencentLocationData locationData) {
        super.operLocationData(locationData);
        // Stores the latest position; pickup, finish and cancel send whatever value is here when
        // they run.
        lat = locationData.getLat();
        lng = locationData.getLng();
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Stops a running resend countdown so its ticks no longer touch the dialog's button after
        // the screen is destroyed.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void imgClick() {
        // Opens the full-screen viewer on the picture currently shown in the pager, passing the
        // URL list with type net.
        int position = mPager.getCurrentItem();
        Bundle bundle = new Bundle();
        bundle.putInt("count", position);
        bundle.putStringArrayList("list", list);
        bundle.putString("type", "net");
        goToActivity(PhotoViewActivity.class, bundle);
    }
}
