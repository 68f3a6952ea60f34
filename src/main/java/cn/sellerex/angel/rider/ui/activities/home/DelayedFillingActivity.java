/*
 * Lets the user pick one of four delay options for the item whose id arrives in the "tag" intent
 * extra, then submits that choice. Tapping a row stores its numeric code in timeType and swaps the
 * tick icons so only that row shows as chosen. Confirm posts the token, transmitId and delay code,
 * and it closes the screen once the response arrives. ButterKnife binding in onCreate must run
 * before any click reaches the handlers, because they use the bound image fields.
 */
package cn.sellerex.angel.rider.ui.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class DelayedFillingActivity extends BaseActivity {

    @Bind(R.id.iv_one_five_hour)
    ImageView mIvOneFiveHour;
    @Bind(R.id.iv_one_hour)
    ImageView mIvOneHour;
    @Bind(R.id.iv_threety_min)
    ImageView mIvThreetyMin;
    @Bind(R.id.iv_two_hour)
    ImageView mIvTwoHour;
    @Bind(R.id.ll_threety_min)
    LinearLayout mLlThreetyMin;
    @Bind(R.id.ll_one_hour)
    LinearLayout mLlOneHour;
    @Bind(R.id.tv_confirm)
    Button mTvConfirm;
    @Bind(R.id.ll_one_five_hour)
    LinearLayout mLlOneFiveHour;
    @Bind(R.id.ll_two_hour)
    LinearLayout mLlTwoHour;


    // delay option code sent with the request: 10, 20, 30 or 40
    private int timeType = 10;
    /**
     * Stays null if the activity was started without an intent or without a "tag" extra, and it is
     * sent to the server in that state.
     */
    private String transmitId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delayed_filling;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.delayed_apply));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            transmitId = intent.getStringExtra("tag");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires @OnClick through the generated ViewBinder. chooseTime
        // dereferences those fields, so it depends on this having run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_threety_min, R.id.ll_one_hour, R.id.ll_one_five_hour, R.id.ll_two_hour, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Maps each row to the code sent as "delay": the thirty-minute row gives 10, one hour
        // gives 20, one and a half hours gives 30, and two hours gives 40. For example, tapping
        // ll_one_five_hour sets timeType to 30 and ticks mIvOneFiveHour.
        switch (view.getId()) {
            case R.id.ll_threety_min:
                timeType = 10;
                chooseTime(mIvThreetyMin);
                break;
            case R.id.ll_one_hour:
                timeType = 20;
                chooseTime(mIvOneHour);
                break;
            case R.id.ll_one_five_hour:
                timeType = 30;
                chooseTime(mIvOneFiveHour);
                break;
            case R.id.ll_two_hour:
                timeType = 40;
                chooseTime(mIvTwoHour);
                break;
            case R.id.tv_confirm:
                confirm();
                break;

        }
    }

    /**
     * Resets all four icons to the unselected drawable first, then marks the chosen one. Reversing
     * the order would clear the icon that was just selected.
     */
    private void chooseTime(ImageView iv) {
        mIvTwoHour.setBackgroundResource(R.drawable.icon_choose_n);
        mIvThreetyMin.setBackgroundResource(R.drawable.icon_choose_n);
        mIvOneHour.setBackgroundResource(R.drawable.icon_choose_n);
        mIvOneFiveHour.setBackgroundResource(R.drawable.icon_choose_n);
        iv.setBackgroundResource(R.drawable.icon_choose_s);
    }

    /**
     * Does not check whether a row was ever tapped, so with no selection the default code 10 is
     * submitted.
     */
    private void confirm() {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", AppUtil.getToken());
        params.put("transmitId", transmitId);
        params.put("delay", timeType);
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean baseResult) {
                // The screen is closed only from onNext. If the request fails, the activity stays
                // open so the user can confirm again.
                finish();
            }
        });
        HttpHelperUser.getInstance(mContext).delayedApply(subscriber, params);
    }


}
