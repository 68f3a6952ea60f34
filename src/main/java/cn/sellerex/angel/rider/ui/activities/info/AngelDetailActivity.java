/*
 * Shows one angel's profile (name, badges, trust value, service labels, routes and photos), loaded
 * from the server for the id given in the launching intent. Each location update that reaches
 * operLocationData stores the "tag" extra as angelId along with the location, and getLatLngDetail
 * then posts both with the access token. The response's onNext hands the bean to initDetail, which
 * fills the views. initDetail refills routeList and urlList in place and notifies the adapters
 * built over them in initViewsAndEvents, so those adapters must exist before any response arrives.
 * Clicks go to onViewClicked and photo taps to onSelector; the chat, call and photo branches use
 * values left by the latest response and do nothing while angelId or lsPhone is empty.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.adapter.RecyclerPhotoAdapter;
import cn.sellerex.angel.rider.ui.bean.AngelDetailBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//天使详情页
public class AngelDetailActivity extends BaseActivity implements RecyclerPhotoAdapter.OnPhotoChangeListener {
    @Bind(R.id.iv_user_headportrait)
    ImageView mIvUserHeadportrait;
    @Bind(R.id.iv_special)
    ImageView mIvSpecial;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.lay_route_no)
    LinearLayout mLayRouteNo;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.tv_deposit)
    TextView mTvDeposit;
    @Bind(R.id.tv_real)
    TextView mTvReal;
    @Bind(R.id.tv_trust_value)
    TextView mTvTrustValue;
    @Bind(R.id.tv_item_label1)
    TextView mTvItemLabel1;
    @Bind(R.id.tv_item_label2)
    TextView mTvItemLabel2;
    @Bind(R.id.tv_item_label3)
    TextView mTvItemLabel3;
    @Bind(R.id.tv_item_label4)
    TextView mTvItemLabel4;
    @Bind(R.id.tv_item_label5)
    TextView mTvItemLabel5;
    /**
     * Holds ll_label_info, not ll_choose_send. initDetail shows it only when getIdentity() returns
     * 1.
     */
    @Bind(R.id.ll_label_info)
    LinearLayout mLayChooseSend;
    @Bind(R.id.ll_choose_send)
    LinearLayout mLlChooseSend;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_trust_layout)
    LinearLayout mLlTrustLayout;
    @Bind(R.id.ll_label_item)
    LinearLayout mLlLabelItem;
    @Bind(R.id.tv_label)
    TextView mTvLabel;
    @Bind(R.id.iv_gender)
    ImageView mIvGender;
    @Bind(R.id.recycler_photo)
    RecyclerView mRecyclerPhoto;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_photo)
    TextView mTvPhoto;
    @Bind(R.id.tv_attention)
    TextView mTvAttention;
    @Bind(R.id.tv_visit)
    TextView mTvVisit;
    @Bind(R.id.recycler_route)
    RecyclerView mRecyclerRoute;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    /**
     * Typed as View, so whatever view sits under tv_mask binds without a cast.
     */
    @Bind(R.id.tv_mask)
    View mTvMask;

    /**
     * Layout resource for this screen. It must contain every id bound above and the ids used by
     * onViewClicked.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_angel_detail;
    }

    /**
     * Sets the title and share icon, then prepares both lists. Both adapters must exist before the
     * first detail response, because initDetail calls photoAdapter.setCount and
     * mAdapter.notifyDataSetChanged.
     */
    @Override
    protected void initViewsAndEvents() {
        setmTitle("天使信息");
        mToolbarRightImg.setVisibility(View.VISIBLE);
        mToolbarRightImg.setImageResource(R.drawable.icon_route_share);

        // Nested scrolling is turned off for both lists, so they do not run their own nested
        // scroll against a scrolling parent in the layout.
        mRecyclerRoute.setNestedScrollingEnabled(false);
        mRecyclerPhoto.setNestedScrollingEnabled(false);

        initPhotoAdapter();
        initRouteAdapter();
    }

    /**
     * Created in initPhotoAdapter over urlList. initDetail and getImg notify it after rewriting
     * that list.
     */
    private RecyclerPhotoAdapter photoAdapter;

    private void initPhotoAdapter() {
        // Five photo cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRecyclerPhoto.setLayoutManager(gridLayoutManager);
        photoAdapter = new RecyclerPhotoAdapter(mContext, urlList);
        mRecyclerPhoto.setAdapter(photoAdapter);
        // Taps on photo cells come back to this activity through onSelector.
        photoAdapter.setOnPhotoChangeListener(this);
    }

    /**
     * Adapter over routeList. convert fills one row per route.
     */
    private CommonAdapter<AngelDetailBean.DistancesBean> mAdapter;

    private void initRouteAdapter() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerRoute.setLayoutManager(linearLayoutManager);

        //添加分割线
        mRecyclerRoute.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_line));

        // convert copies each route's start and end address, city and area, start time, interval
        // time and carry weight into one item_search_route row.
        mAdapter = new CommonAdapter<AngelDetailBean.DistancesBean>(mContext, R.layout.item_search_route, routeList) {
            @Override
            protected void convert(ViewHolder holder, final AngelDetailBean.DistancesBean distancesBean, int position) {
                holder.setText(R.id.tv_start_address, distancesBean.getDistanceStartAddress());
                holder.setText(R.id.tv_target_address, distancesBean.getDistanceEndAddress());
                holder.setText(R.id.tv_start_city, distancesBean.getDistanceStartCity());
                holder.setText(R.id.tv_start_post, distancesBean.getDistanceStartArea());
                holder.setText(R.id.tv_end_city, distancesBean.getDistanceEndCity());
                holder.setText(R.id.tv_end_post, distancesBean.getDistanceEndArea());
                holder.setText(R.id.tv_start_time, distancesBean.getDistanceStartTime());
                holder.setText(R.id.tv_to_time, distancesBean.getIntervalTime());
                holder.setText(R.id.tv_carry, distancesBean.getCarryWeight());

                holder.setOnClickListener(R.id.ll_route_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("time", distancesBean.getDistanceStartTime());
                        bundle.putString("toTime", distancesBean.getIntervalTime());
                        bundle.putString("carry", distancesBean.getCarryWeight());
                        bundle.putString("start", distancesBean.getDistanceStartAddress());
                        bundle.putString("end", distancesBean.getDistanceEndAddress());
                        bundle.putDouble("startLat", distancesBean.getDistanceStartAddressLat());
                        bundle.putDouble("startLng", distancesBean.getDistanceStartAddressLng());
                        bundle.putDouble("endLat", distancesBean.getDistanceEndAddressLat());
                        bundle.putDouble("endLng", distancesBean.getDistanceEndAddressLng());
                    }
                });
            }
        };
        mRecyclerRoute.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife.bind(this) runs after super.onCreate and looks views up in this activity's
     * window, so the content view must already be set by then. Any bound id that is missing throws
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for five ids. The same ids get debounced listeners in the ViewBinder, and
     * view.getId() picks the branch.
     */
    @OnClick({R.id.ll_trust_layout, R.id.iv_user_headportrait, R.id.lay_chat, R.id.lay_call, R.id.toolbar_right_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Opens the rating list for angelId. angelId is assigned only in operLocationData, so
            // before the first location update it is still null here.
            case R.id.ll_trust_layout:
                goToActivity(EvaluateListActivity.class, angelId);
                break;
            case R.id.iv_user_headportrait:
                //大头像查看
                headImg();
                break;
            // Chat needs angelId plus headKey and lsNickName from the latest initDetail. While
            // angelId is empty the tap is ignored.
            case R.id.lay_chat:
                if (TextUtils.isEmpty(angelId)) {
                    break;
                }
                Bundle bundle = new Bundle();
                // angelId is read on the first location update; Long.valueOf throws
                // NumberFormatException when it is not numeric.
                bundle.putLong("rid", Long.valueOf(angelId));
                bundle.putString("head", headKey);
                bundle.putString("name", lsNickName);
                goToActivity(ChatActivity.class, bundle);
                break;
            // lsPhone is set only in initDetail, so before any response arrives the tap does
            // nothing.
            case R.id.lay_call:
                if (!TextUtils.isEmpty(lsPhone)) {
                    AppUtil.callPhone(mContext, lsPhone);
                }
                break;
            case R.id.toolbar_right_img:
                //分享
                share(view);
                break;
        }
    }

    private void share(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("angel_id", angelId);
    }

    /**
     * angelId comes from the "tag" intent extra, read in operLocationData. headKey keeps the raw
     * head portrait value that is handed to chat.
     */
    private String angelId, headKey;

    /**
     * Runs on every location update: it re-reads the id, keeps the location and requests the
     * detail again, so the screen is refilled once per update.
     */
    @Override
    public void operLocationData(TencentLocationData locationData) {
        super.operLocationData(locationData);
        angelId = getIntent().getStringExtra("tag");
        tencentLocationData = locationData;
        // tencentLocationData must be assigned before this call, because getLatLngDetail reads its
        // lng and lat.
        getLatLngDetail();

    }

    private TencentLocationData tencentLocationData;
    /**
     * Image URL built from the head portrait by toImageUrl. It stays null until a response carries
     * a non-empty head portrait.
     */
    private String headUrl;

    /**
     * Opens PhotoViewActivity on a one-entry list holding headUrl, starting at index 0 with type
     * "head".
     */
    private void headImg() {
        ArrayList<String> headUrlList = new ArrayList<>();
        headUrlList.add(headUrl);
        Bundle bundle = new Bundle();
        bundle.putInt("count", 0);
        bundle.putString("type", "head");
        bundle.putStringArrayList("list", headUrlList);
        goToActivity(PhotoViewActivity.class, bundle);
    }

    /**
     * Sends the token, id and current coordinates. Only onNext is handled here, and it passes the
     * parsed AngelDetailBean to initDetail.
     */
    private void getLatLngDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("angleId", angelId);
        map.put("lng", tencentLocationData.getLng());
        map.put("lat", tencentLocationData.getLat());

        //天使详情
        HttpHelperUser.getInstance(mContext).angelDetail(new ProgressSubscriber<AngelDetailBean>(mContext, new IOnNextListener<AngelDetailBean>() {

            @Override
            public void onNext(AngelDetailBean angelDetailBean) {
                initDetail(angelDetailBean);

            }
        }), map);
    }

    /**
     * Set in initDetail and read by the chat and call branches of onViewClicked.
     */
    private String lsNickName, lsPhone;

    /**
     * Each response overwrites the views, the stored name, phone and head values, and the route
     * and photo lists, so a later location update simply redraws the page.
     */
    private void initDetail(AngelDetailBean angelDetailBean) {
        mTvName.setText(angelDetailBean.getIdentityName());
        lsNickName = angelDetailBean.getIdentityName();
        // Appending "" turns the phone value into a String whatever its declared type.
        lsPhone = angelDetailBean.getAngleTelephoneReal() + "";

        // An empty address leaves the previous location text in place.
        if (!TextUtils.isEmpty(angelDetailBean.getLocationAddress())) {
            mTvLocation.setText(angelDetailBean.getLocationAddress());
        }
        // setCount gets the total picture count from the response, separately from the picture
        // list that is filled further down.
        photoAdapter.setCount(angelDetailBean.getUserPicturesCount());
        int gender = angelDetailBean.getIdentityGender();
        int views = angelDetailBean.getViews();
        // The visit line is set only for a positive count; for example, 3 gives "3人来访". At 0 the
        // view keeps its current visibility.
        if (views > 0) {
            mTvVisit.setVisibility(View.VISIBLE);
            mTvVisit.setText(new StringBuffer().append(views).append("人来访"));
        }

        // Gender code 10 shows the man icon and 20 the woman icon. Any other value hides the icon.
        if (gender == 10){
            mIvGender.setImageResource(R.drawable.icon_man);
            mIvGender.setVisibility(View.VISIBLE);
        }else if (gender == 20){
            mIvGender.setImageResource(R.drawable.icon_woman);
            mIvGender.setVisibility(View.VISIBLE);
        }else{
            mIvGender.setVisibility(View.GONE);
        }
        mTvDistance.setText(angelDetailBean.getDistance());

        // The rating is scaled by 20 in decimal and trailing zeros are stripped. For example, 4.5
        // becomes 90 and is shown as "信任值90%".
        String star = new BigDecimal(String.valueOf(angelDetailBean.getAngleStar())).multiply(BigDecimal.valueOf(20))
                .stripTrailingZeros().toPlainString();
        // For a rating of 5, the multiplication gives 100 and stripTrailingZeros turns it into
        // 1E+2. toPlainString writes that back as "100", so the text reads 信任值100% rather than
        // using exponent notation.
        mTvTrustValue.setText(new StringBuffer().append("信任值").append(star).append("%"));

        // A null or empty service description falls back to the fixed placeholder text.
        if (!TextUtils.isEmpty(angelDetailBean.getServiceDesc())) {
            mTvDesc.setText(new StringBuffer().append("服务描述：").append(angelDetailBean.getServiceDesc()));
        } else {
            mTvDesc.setText("太懒，没有发布个性签名！");
        }

        // Calling equals on the literal keeps a null flag from throwing. Null or any value other
        // than "0" shows the special badge.
        if ("0".equals(angelDetailBean.getUserSpeciallyAngel())) {
            mIvSpecial.setVisibility(View.GONE);
        } else {
            mIvSpecial.setVisibility(View.VISIBLE);
        }
        // headKey and headUrl change only when a head portrait is present, so an empty value keeps
        // the earlier ones.
        if (!TextUtils.isEmpty(angelDetailBean.getAngleHeadPortrait())) {
            headKey = angelDetailBean.getAngleHeadPortrait();
            headUrl = GlideImageLoadUtil.toImageUrl(angelDetailBean.getAngleHeadPortrait());
            GlideImageLoadUtil.loadRoundHeadImage(mContext, headUrl, mIvUserHeadportrait);
        }

        // A deposit flag of 1 shows the orange deposit tag. Any other value shows the no-deposit
        // style.
        if (angelDetailBean.getUserDeposit() == 1) {
            mTvDeposit.setBackgroundResource(R.drawable.shape_orange_radius2);
            mTvDeposit.setText("有保证金");
        } else {
            mTvDeposit.setBackgroundResource(R.drawable.shape_real_radius);
            mTvDeposit.setText("无保证金");
        }

        // Identity 1 shows mLayChooseSend with the warning text in mTvAttention and marks the user
        // as real-name verified. Any other value hides that layout and shows the unverified style.
        if (angelDetailBean.getIdentity() == 1) {

            mLayChooseSend.setVisibility(View.VISIBLE);
            mTvAttention.setText(getResources().getString(R.string.tip_transmission_warn_s));

            mTvReal.setBackgroundResource(R.drawable.shape_real_radius);
            mTvReal.setText("已实名");
        } else {
            mLayChooseSend.setVisibility(View.GONE);
            mTvReal.setBackgroundResource(R.drawable.shape_gray_radius_edit2);
            mTvReal.setText("未实名");
        }

        // Labels go into at most five fixed TextViews. A null or empty list hides the label row
        // and shows mTvLabel instead.
        if (angelDetailBean.getServiceLable() != null && angelDetailBean.getServiceLable().size() > 0) {

            TextView[] tvItemList = new TextView[]{mTvItemLabel1, mTvItemLabel2, mTvItemLabel3, mTvItemLabel4, mTvItemLabel5};
            mLlLabelItem.setVisibility(View.VISIBLE);
            mTvLabel.setVisibility(View.GONE);
            // The loop runs once per label, but for sizes 1 to 4 each pass rewrites the same views
            // from fixed indexes, so the result equals a single pass; only size 5 uses i. For
            // example, 3 labels fill views 0 to 2 three times over. A list longer than five
            // matches no branch and sets no label text.
            for (int i = 0; i < angelDetailBean.getServiceLable().size(); i++) {


                // A single empty label hides the row again and shows mTvLabel, as an empty list
                // would.
                if (angelDetailBean.getServiceLable().size() == 1) {
                    TextView itemLabel1 = tvItemList[0];
                    itemLabel1.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(angelDetailBean.getServiceLable().get(i))) {

                        itemLabel1.setText(angelDetailBean.getServiceLable().get(i));
                    } else {
                        mLlLabelItem.setVisibility(View.GONE);
                        mTvLabel.setVisibility(View.VISIBLE);
                    }
                }
                if (angelDetailBean.getServiceLable().size() == 2) {
                    TextView itemLabel1 = tvItemList[0];
                    TextView itemLabel2 = tvItemList[1];
                    itemLabel1.setVisibility(View.VISIBLE);
                    itemLabel2.setVisibility(View.VISIBLE);
                    itemLabel1.setText(angelDetailBean.getServiceLable().get(0));
                    itemLabel2.setText(angelDetailBean.getServiceLable().get(1));
                }
                if (angelDetailBean.getServiceLable().size() == 3) {
                    TextView itemLabel1 = tvItemList[0];
                    TextView itemLabel2 = tvItemList[1];
                    TextView itemLabel3 = tvItemList[2];
                    itemLabel1.setVisibility(View.VISIBLE);
                    itemLabel2.setVisibility(View.VISIBLE);
                    itemLabel3.setVisibility(View.VISIBLE);
                    itemLabel1.setText(angelDetailBean.getServiceLable().get(0));
                    itemLabel2.setText(angelDetailBean.getServiceLable().get(1));
                    itemLabel3.setText(angelDetailBean.getServiceLable().get(2));
                }
                if (angelDetailBean.getServiceLable().size() == 4) {
                    TextView itemLabel1 = tvItemList[0];
                    TextView itemLabel2 = tvItemList[1];
                    TextView itemLabel3 = tvItemList[2];
                    TextView itemLabel4 = tvItemList[3];
                    itemLabel1.setVisibility(View.VISIBLE);
                    itemLabel2.setVisibility(View.VISIBLE);
                    itemLabel3.setVisibility(View.VISIBLE);
                    itemLabel4.setVisibility(View.VISIBLE);
                    itemLabel1.setText(angelDetailBean.getServiceLable().get(0));
                    itemLabel2.setText(angelDetailBean.getServiceLable().get(1));
                    itemLabel3.setText(angelDetailBean.getServiceLable().get(2));
                    itemLabel4.setText(angelDetailBean.getServiceLable().get(3));
                }
                if (angelDetailBean.getServiceLable().size() == 5) {
                    TextView itemLabel = tvItemList[i];
                    itemLabel.setVisibility(View.VISIBLE);
                    itemLabel.setText(angelDetailBean.getServiceLable().get(i));
                }
            }

        } else {
            mLlLabelItem.setVisibility(View.GONE);
            mTvLabel.setVisibility(View.VISIBLE);
        }

        // Routes replace routeList's contents and then refresh mAdapter. With no routes, mLlInfo
        // is hidden, mLayRouteNo is shown and routeList is left as it was.
        if (angelDetailBean.getDistances() != null && angelDetailBean.getDistances().size() > 0) {
            routeList.clear();
            routeList.addAll(angelDetailBean.getDistances());
            mAdapter.notifyDataSetChanged();
            mLlInfo.setVisibility(View.VISIBLE);
            mLayRouteNo.setVisibility(View.GONE);

        } else {
            mLlInfo.setVisibility(View.GONE);
            mLayRouteNo.setVisibility(View.VISIBLE);
        }

        // The three photo lists are cleared together and filled in step, so index i in urlList,
        // textList and textIdList describes the same picture. onSelector passes all three to
        // PhotoViewActivity.
        urlList.clear();
        textList.clear();
        textIdList.clear();
        if (angelDetailBean.getUserPictures() != null && angelDetailBean.getUserPictures().size() > 0) {
            for (int i = 0; i < angelDetailBean.getUserPictures().size(); i++) {
                urlList.add(angelDetailBean.getUserPictures().get(i).getPicUrl());
                textList.add(angelDetailBean.getUserPictures().get(i).getPicDsc());
                textIdList.add(String.valueOf(angelDetailBean.getUserPictures().get(i).getPicId()));
            }
        }
        // With no pictures, both the photo title and the grid are hidden.
        if (urlList.size() > 0) {
            mTvPhoto.setVisibility(View.VISIBLE);
            mRecyclerPhoto.setVisibility(View.VISIBLE);
            getImg();
        } else {
            mTvPhoto.setVisibility(View.GONE);
            mRecyclerPhoto.setVisibility(View.GONE);
        }

    }

    /**
     * Each entry is rewritten in place with its toImageUrl result. This runs once per refill;
     * running it again would feed already converted values back into toImageUrl.
     */
    private void getImg() {
        for (int i = 0; i < urlList.size(); i++) {
            urlList.set(i, GlideImageLoadUtil.toImageUrl(urlList.get(i)));
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Captions and ids for the pictures in urlList, kept at the same indexes.
     */
    ArrayList<String> textList = new ArrayList<>();
    ArrayList<String> textIdList = new ArrayList<>();

    /**
     * RecyclerPhotoAdapter calls this for a tapped cell. Taps are ignored until angelId has been
     * set.
     */
    @Override
    public void onSelector(int position) {
        if (!TextUtils.isEmpty(angelId)) {
            // The last adapter position opens LookAllPhotoActivity. For example, with
            // getItemCount() of 6, position 5 opens it and positions 0 to 4 open the viewer at
            // that index.
            if (position == photoAdapter.getItemCount() - 1) {
                goToActivity(LookAllPhotoActivity.class, angelId);
            } else {
                // The viewer gets the converted urlList with the matching caption and id lists,
                // starting at the tapped position.
                Bundle bundle = new Bundle();
                bundle.putInt("count", position);
                bundle.putInt("text", 1);
                bundle.putInt("angel", 10);
                bundle.putStringArrayList("list", urlList);
                bundle.putStringArrayList("textList", textList);
                bundle.putStringArrayList("textIdList", textIdList);
                goToActivity(PhotoViewActivity.class, bundle);
            }
        }
    }

    /**
     * Photo URLs shown by photoAdapter. initDetail clears and refills them, then getImg rewrites
     * them in place.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Rows shown by mAdapter. Only initDetail changes them.
     */
    private ArrayList<AngelDetailBean.DistancesBean> routeList = new ArrayList<>();

}
