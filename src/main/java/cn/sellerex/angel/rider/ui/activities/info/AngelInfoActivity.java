/*
 * Shows the rider's profile screen: avatar, nickname, trust score, the real-name, deposit and
 * vehicle verification badges, and a six-entry menu list. initData builds the menu once from two
 * parallel resource arrays and attaches an adapter; item clicks are dispatched by position in
 * onItemClick. onResume asks the server for the profile each time the screen comes forward, and
 * the response callback repaints the badges and saves the profile to preferences. The callback
 * also records realStatus, isDeposit and isDriving, which the click handlers read later. Until the
 * first response arrives these keep their defaults: 0, false and false.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.about.AboutActivity;
import cn.sellerex.angel.rider.ui.activities.about.FeedBackActivity;
import cn.sellerex.angel.rider.ui.activities.car.MineCarActivity;
import cn.sellerex.angel.rider.ui.activities.set.SettingActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.MineWalletActivity;
import cn.sellerex.angel.rider.ui.bean.AngelDataBean;
import cn.sellerex.angel.rider.ui.bean.InfoMenuBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.FullyLinearLayoutManager;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 个人资料
 */
public class AngelInfoActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.iv_user_head)
    ImageView mIvUserHead;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_deposit)
    TextView mTvDeposit;
    @Bind(R.id.tv_real)
    TextView mTvReal;
    @Bind(R.id.pb_trust_value)
    ProgressBar mPbTrustValue;
    @Bind(R.id.tv_trust_value)
    TextView mTvTrustValue;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_deposit)
    ImageView mIvDeposit;
    @Bind(R.id.iv_car)
    ImageView mIvCar;
    @Bind(R.id.tv_car)
    TextView mTvCar;
    @Bind(R.id.iv_real)
    ImageView mIvReal;
    @Bind(R.id.lay_real)
    LinearLayout mLayReal;
    @Bind(R.id.lay_car)
    LinearLayout mLayCar;
    @Bind(R.id.lay_deposit)
    LinearLayout mLayDeposit;

    /**
     * mAdapter draws mList in list order, and that order fixes the positions onItemClick switches
     * on.
     */
    private CommonAdapter<InfoMenuBean> mAdapter;
    private List<InfoMenuBean> mList = new ArrayList<>();
    /**
     * Set from identity_status on each response. The handlers treat 1 as verified, 2 as pending
     * and 0 as not started. Because the default is 0, tapping the real-name row before data
     * arrives opens ChooseAuthenticationActivity.
     */
    private int realStatus;
    /**
     * isDeposit becomes true when the latest deposit is not positive. isDriving becomes true when
     * the latest driving status is none of 10, 20 or 30.
     */
    private boolean isDeposit = false;
    private boolean isDriving = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_angel_info;
    }

    @Override
    protected void initViewsAndEvents() {

        // The right-hand toolbar item reads "设置" (settings), and its click opens SettingActivity
        // in onViewClicked.
        mToolbarRightMenu.setText("设置");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        addData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume rather than once in initData, so the badges refresh
        // when the user comes back from another screen.
        getData();
    }

    /**
     * 初始化数据
     */
    private void addData() {
        // title and res are parallel arrays: entry i pairs title[i] with icon res[i]. The loop is
        // sized by title, so res must be at least as long or res[i] throws
        // ArrayIndexOutOfBoundsException. Their order becomes positions 0 to 5 in onItemClick.
        int[] title = {R.string.mine_wallet, R.string.mine_car,
                R.string.mine_achievement, R.string.recommend_friend,
                R.string.feedback, R.string.about};
        int[] res = {R.drawable.icon_mine_wallet, R.drawable.icon_mine_car,
                R.drawable.icon_mine_achievement, R.drawable.icon_recommend_friend,
                R.drawable.icon_feedback, R.drawable.icon_about};
        for (int i = 0; i < title.length; i++) {
            InfoMenuBean bean = new InfoMenuBean();
            bean.setImg(res[i]);
            bean.setText(title[i]);
            // Entries are appended, so calling addData a second time would list all six items
            // twice.
            mList.add(bean);
        }
        // The adapter is built after mList is filled, so it starts with all six rows.
        initLeftAdapter();
    }

    /**
     * 初始化左侧RecyclerView
     */
    private void initLeftAdapter() {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter<InfoMenuBean>(mContext, R.layout.item_info_menu, mList) {
            @Override
            protected void convert(ViewHolder holder, InfoMenuBean infoMenuBean, int position) {
                // getText holds a string resource id, which is resolved to text here.
                holder.setText(R.id.tv_title, getResources().getString(infoMenuBean.getText()));
                holder.setImageResource(R.id.iv_icon, infoMenuBean.getImg());

                // The tv_num badge shows only when num is non-empty and parses above zero: "3"
                // shows it, while "0", null or "" hide it. A non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                String num = infoMenuBean.getNum();
                if (!TextUtils.isEmpty(num)) {
                    if (Integer.valueOf(num) > 0) {
                        holder.setVisible(R.id.tv_num, true);
                    } else {
                        holder.setVisible(R.id.tv_num, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_num, false);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Clicks on a row reach onItemClick with that row's adapter position.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 请求信用分数，认证等
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The stored token is the only parameter sent with the profile request.
        map.put("access_token", AppUtil.getToken());
        HttpHelperUser.getInstance(mContext)
                .angelInfo(new ProgressSubscriber<>(mContext, false, new IOnNextListener<AngelDataBean>() {
                    @Override
                    public void onNext(AngelDataBean angelDataBean) {
                        // The previous profile is read before the new one replaces it below, so
                        // the avatar check compares against the last saved URL.
                        AngelDataBean.AngelInfoBean oldAngelInfoBean = AppUtil.getAngelInfoBean();

                        String headUrl = angelDataBean.getAngel_info().getHead_portrait();
                        if (!StringUtil.isBlank(headUrl)) {
                            headUrl = headUrl.split("\\?")[0];
                            // The avatar is reloaded only when this screen shows none yet or the
                            // base URL differs from the cached one.
                            if (mIvUserHead.getDrawable() == null
                                    || !headUrl.equalsIgnoreCase(oldAngelInfoBean.getHead_portrait())) {
                                getHead(headUrl);
                            }
                        }
                        // The stripped URL is what gets saved, so the next response compares base
                        // URL with base URL. A blank URL is saved as it came.
                        angelDataBean.getAngel_info().setHead_portrait(headUrl);
                        // The profile is saved before the views are updated, so the next
                        // response's avatar check sees this URL.
                        PreferencesHelper.putObject("angel_info", angelDataBean.getAngel_info());

                        //获取用户信息
                        mTvUserName.setText(angelDataBean.getAngel_info().getNick_name());


                        //获取信用值
                        int trust = angelDataBean.getAngel_info().getTrust_point();
                        // For trust 85, the bar is set to 85 and the label reads "85分".
                        mPbTrustValue.setProgress(trust);
                        mTvTrustValue.setText(new StringBuffer().append(trust).append("分"));

                        realStatus = angelDataBean.getAngel_info().getIdentity_status();
                        double deposit = angelDataBean.getAngel_info().getAngel_deposit();
                        int driving = angelDataBean.getAngel_info().getDriving_status();


                        // Both flags are cleared first because the branches below only ever set
                        // them to true. Without this, a flag from an earlier response would
                        // survive after the status changed.
                        isDeposit = false;
                        isDriving = false;

                        // realStatus 1 gets the orange icon with white text. 2 gets the gray icon
                        // and "正在审核" (under review). Any other value gets the gray icon with the
                        // default label.
                        if (realStatus == 1) {
                            mIvReal.setImageResource(R.drawable.icon_orang_real_ident);
                            mTvReal.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                            mTvReal.setText("实名认证");
                        } else if (realStatus == 2) {
                            mIvReal.setImageResource(R.drawable.icon_gray_real_ident);
                            mTvReal.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                            mTvReal.setText("正在审核");
                        } else {
                            mIvReal.setImageResource(R.drawable.icon_gray_real_ident);
                            mTvReal.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                            mTvReal.setText("实名认证");
                        }

                        // A deposit of 0 or below shows the gray badge and sets isDeposit.
                        if (deposit > 0) {
                            mIvDeposit.setImageResource(R.drawable.icon_orange_deposit_ident);
                            mTvDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                        } else {
                            isDeposit = true;
                            mIvDeposit.setImageResource(R.drawable.icon_gray_deposit_ident);
                            mTvDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                        }

                        // Driving status 30 shows the orange badge, and 10 or 20 show "正在审核". Any
                        // other value, such as 0, shows the gray badge and sets isDriving.
                        if (driving == 30) {
                            mIvCar.setImageResource(R.drawable.icon_orang_car_ident);
                            mTvCar.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                            mTvCar.setText("车辆认证");
                        } else if (driving == 10 || driving == 20) {
                            mIvCar.setImageResource(R.drawable.icon_gray_car_ident);
                            mTvCar.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                            mTvCar.setText("正在审核");
                        } else {
                            isDriving = true;
                            mIvCar.setImageResource(R.drawable.icon_gray_car_ident);
                            mTvCar.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                            mTvCar.setText("车辆认证");
                        }

                    }

                }), map);
    }


    /**
     * 获取头像
     */
    private void getHead(String url) {
        // Once mIvUserHead holds a drawable, later responses reload the avatar only when its base
        // URL changes, because of the check in getData.
        GlideImageLoadUtil.loadRoundHeadImage(mContext, url, mIvUserHead);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate, and views are looked up under this activity.
        ButterKnife.bind(this);
    }


    /**
     * Handles exactly the five views given listeners by the binder and tells them apart by id.
     */
    @OnClick({R.id.iv_user_head, R.id.toolbar_right_menu, R.id.lay_real, R.id.lay_car, R.id.lay_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_menu:  //设置
                goToActivity(SettingActivity.class);
                break;
            case R.id.lay_real:    //实名认证
                // realStatus 0 opens ChooseAuthenticationActivity. 2 shows an information dialog
                // with a single "好的" (OK) button whose callbacks do nothing. 1 and any other value
                // do nothing on this row.
                if (realStatus == 0) {    //未认证
                    goToActivity(ChooseAuthenticationActivity.class);
                } else if (realStatus == 2) {  //审核中
                    DialogMaker.showConfirmDialog(mContext,
                            "您提交的实名认证信息正在审核中\n请耐心等待", null,
                            R.drawable.icon_dialog_mark, null, "好的",
                            new DialogMaker.DialogCallBack() {
                                @Override
                                public void onButtonClicked(Dialog dialog, int position, Object tag) {

                                }

                                @Override
                                public void onCancelDialog(Dialog dialog, Object tag) {

                                }
                            });
                }
                break;
            case R.id.lay_car:  //车辆认证
                if (isDriving) {

                }

                break;
            case R.id.lay_deposit: //押金
                if (isDeposit) {

                }
                break;
            case R.id.iv_user_head: //个人主页
                goToActivity(UserInfoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否认证
     */
    private boolean isReal() {
        // Returns true only when realStatus is 1. For 0 it shows a prompt, and button position 0
        // opens ChooseAuthenticationActivity. For 2 it shows the pending dialog. Any other value
        // returns false without a dialog.
        boolean result = true;
        if (realStatus == 0) {
            DialogMaker.showConfirmDialog(mContext, "您还未实名认证", "是否立即进行实名认证",
                    R.drawable.icon_dialog_mark, "取消", "去认证",
                    new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                            if (position == 0) {
                                goToActivity(ChooseAuthenticationActivity.class);
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {

                        }
                    });
            result = false;
        } else if (realStatus == 2) {
            DialogMaker.showConfirmDialog(mContext,
                    "您提交的实名认证信息正在审核中\n请耐心等待", null,
                    R.drawable.icon_dialog_mark, null, "好的",
                    new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {

                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {

                        }
                    });
            result = false;
        } else if (realStatus != 1) {
            result = false;
        }
        return result;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Positions follow the order built in addData: 0 wallet, 1 car, 2 achievements, 3
        // recommend a friend, 4 feedback, 5 about. Reordering either array in addData changes
        // which screen each row opens.
        switch (position) {
            case 0:
                goToActivity(MineWalletActivity.class);
                break;
            case 1:  //我的车辆
                // The car screen opens only for a verified user. Otherwise isReal shows the
                // matching dialog, and its boolean result is not used here.
                if (realStatus == 1) {
                    goToActivity(MineCarActivity.class);
                } else {
                    isReal();
                }
                break;
            case 2:  //我的成就
                goToActivity(MineTaskActivity.class);
                break;
            case 3:  //推荐好友
                goToActivity(RecommendActivity.class);
                break;
            case 4:  //意见反馈
                goToActivity(FeedBackActivity.class);
                break;
            case 5:  //关于
                goToActivity(AboutActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long click unconsumed, so rows have no long-press action.
        return false;
    }
}
