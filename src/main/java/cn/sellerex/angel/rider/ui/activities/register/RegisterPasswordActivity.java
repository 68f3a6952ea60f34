/*
 * Second registration step: takes the phone number from the "tag" extra, sends it a verification
 * code at start, and registers with the entered code and password. One text watcher serves both
 * inputs and enables the finish view only while both hold text. A Tencent location callback fills
 * cityCode and the push service supplies deviceId, and both go out with the register request. On
 * success the token, user id and phone are written to preferences and MainActivity opens. A
 * 60-second countdown keeps the resend view disabled between sends; it is cancelled, and location
 * updates are stopped, in onDestroy.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.bean.LoginInfoBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.LocationUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：注册密码设置
 */
public class RegisterPasswordActivity extends BaseActivity implements TextWatcher,
        TencentLocationListener {
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    @Bind(R.id.tv_again)
    TextView mTvAgain;
    /**
     * Replaced by a new timer after each successful code send; stays null until the first one
     * succeeds.
     */
    private MyGetCodeTimer mMyCount;
    private LocationUtil mLocationUtil;
    /**
     * Stays null until a location callback reports code 0, and is sent as it stands with register.
     */
    private String cityCode;
    private String deviceId;
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_password;
    }

    @Override
    protected void initViewsAndEvents() {
        // The activity itself is the watcher for both fields, so a change in either one re-checks
        // both.
        mEtCode.addTextChangedListener(this);
        mEtPassword.addTextChangedListener(this);
        // Read before sendCodeRequest below, which puts this value in the "tel" parameter.
        phone = getIntent().getStringExtra("tag");
        sendCodeRequest();
        // Passes this activity as the listener, so location results arrive in onLocationChanged.
        mLocationUtil = new LocationUtil(mContext, this);
        // Both fields start empty, so finish starts disabled until onTextChanged sees text in
        // each.
        mTvFinish.setEnabled(false);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        deviceId = pushService.getDeviceId();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields instead of using s, because the same callback fires for either field;
        // for example, code "1234" with an empty password keeps finish disabled and gray.
        String code = mEtCode.getText().toString();
        String password = mEtPassword.getText().toString();
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
            //点击使能
            mTvFinish.setEnabled(true);
            mTvFinish.setBackgroundResource(R.drawable.button_radius_click);
        } else {
            mTvFinish.setEnabled(false);
            mTvFinish.setBackgroundResource(R.drawable.shape_button_gray_radius);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.iv_back, R.id.tv_finish, R.id.tv_again})
    public void onViewClicked(View view) {
        // Back closes the screen, finish submits the registration, and again requests a new code.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                register();
                break;
            case R.id.tv_again:
                sendCodeRequest();
                break;
            default:
                break;
        }
    }

    //发送验证码
    private void sendCodeRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tel", phone);
        // The toast and countdown run only in onNext, so a failed request leaves the resend view
        // as it was.
        HttpHelperUser.getInstance(mContext).sendCode(new ProgressSubscriber
                (mContext, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBeanBaseResult) {
                showToast("发送成功");
                // 60000 ms total with a 1000 ms tick; onTick shows the whole seconds left and
                // onFinish re-enables resend.
                mMyCount = new MyGetCodeTimer(60000, 1000);
                mMyCount.start();
            }
        }), map);
    }

    //注册
    private void register() {
        String code = mEtCode.getText().toString();
        String password = mEtPassword.getText().toString();
        Map<String, Object> map = new HashMap<String, Object>();
        // Sends the phone from the intent extra together with the typed values, the located city
        // code and the push device id.
        map.put("tel", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("cityCode", cityCode);
        map.put("deviceId", deviceId);
        HttpHelperUser.getInstance(mContext).register(new ProgressSubscriber
                (mContext, new IOnNextListener<LoginInfoBean>() {
            @Override
            public void onNext(LoginInfoBean resultBean) {
                // Only a result of "success" saves the login data and opens MainActivity; any
                // other result leaves the user on this screen with no message from here.
                if ("success".equals(resultBean.getResult())) {
                    //保存登录信息
                    PreferencesHelper.setInfo("access_token", resultBean.getAccessToken
                        ());
                    PreferencesHelper.setInfo("user_id", resultBean.getUserId());
                    PreferencesHelper.setInfo("mine_phone", phone);
                    showToast("注册成功");
                    goToActivity(MainActivity.class);
                }
            }
        }), map);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Code 0 is the Tencent location success code; any other code keeps the previous cityCode.
        if (i == 0) {
            cityCode = tencentLocation.getCityCode();
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 停止定位，取消计时器
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Location updates stop here because this activity is their listener.
        mLocationUtil.stopLocation();
        // The timer exists only after a code send has succeeded, hence the null check.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }


    /**
     * 计时器设置
     */
    private class MyGetCodeTimer extends CountDownTimer {


        private MyGetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the resend view once the 60 seconds run out.
            mTvAgain.setEnabled(true);
            mTvAgain.setText("发送验证码");
            mMyCount.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Resend stays disabled on every tick, so it cannot be pressed again mid-countdown.
            mTvAgain.setEnabled(false);
            // Integer division drops the milliseconds; for example, 42500 ms left shows "42秒后重发".
            mTvAgain.setText(new StringBuffer().append(millisUntilFinished / 1000).append("秒后重发"));
        }
    }

}
