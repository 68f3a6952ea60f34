/*
 * Screen that checks an SMS code sent to the signed-in user's phone before a pay password is set
 * or changed. initData reads the phone number and the pay-password flag from the stored user. The
 * send view requests a code and starts a 60-second countdown that blocks resending, and typing
 * exactly four characters enables confirm. Confirm posts the phone and code to the server and then
 * opens SetPasswordActivity with request code 1235. When RESULT_OK comes back from that screen,
 * this screen also closes with RESULT_OK.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全校验界面 设置支付密码
 */
public class SecurityVerificationActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_send_code)
    TextView mTvSendCode;
    @Bind(R.id.tv_confirm)
    Button mTvConfirm;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    // 获取验证码倒计时
    private MyGetCodeTimer mMyCount;
    private String lsTag;
    // 手机号码
    private String phone;
    /**
     * Copied from the user's getPayPassword in initData; checkCode sends 0 to the first-time pay
     * branch of SetPasswordActivity and any other value to the alter branch.
     */
    private int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_security_verification;
    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            lsTag = intent.getStringExtra("tag");
        }

        this.setmTitle(this.getResources().getString(R.string.security_verification));
        // Confirm starts disabled and only afterTextChanged turns it on, so the server check
        // cannot be started before a four-character code is typed.
        mTvConfirm.setEnabled(false);
        mEtCode.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        UserInfoBean userInfoBean = AppUtil.getUserBean();
        // With no stored user, phone stays null and the phone hint keeps its layout text.
        if (userInfoBean != null) {
            phone = userInfoBean.getUser().getTelephone();
            type = userInfoBean.getUser().getPayPassword();
            String textPhone = StrUtil.hidePhoneNum(phone);
            // input_phone_code is a format string whose placeholder receives the result of
            // StrUtil.hidePhoneNum, not the raw number.
            mTvPhone.setText(String.format(getResources().getString(R.string.input_phone_code), textPhone));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // 发送验证码
                sendCodeRequest();
                break;
            case R.id.tv_confirm:
                checkCode();
                break;
        }
    }

    /*
   * 校验验证码
   * */
    private void checkCode() {
        final String code = mEtCode.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            Map<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            map.put("code", code);
            HttpHelperUser.getInstance(mContext).checkCode(new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {

                @Override
                public void onNext(ResultBean resultBean) {
                    // A new map for the next screen, separate from the request map; the verified
                    // code goes on so SetPasswordActivity can send it with the new password.
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", code);
                    if (type == 0) {
                        map.put("pay", "pay");
                    } else {
                        map.put("alter", "alter");
                    }
                    // Request code 1235 is matched in onActivityResult to close this screen once
                    // the password flow ends with RESULT_OK.
                    goToActivityForResult(SetPasswordActivity.class, map, 1235);
                }
            }), map);
        }
    }


    /**
     * 发送验证码
     */
    private void sendCodeRequest() {
        HttpHelperUser.getInstance(this).sendCode(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean postResultBean) {
                // 启动计时器
                mMyCount = new MyGetCodeTimer(60000, 1000);
                mMyCount.start();
            }
        }), HttpRequestParams.sendCodeParam(phone));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Confirm is enabled only at exactly four characters; typing 3 or 5 characters, or
        // clearing the field, disables it and restores the gray style.
        if (s.length() == 4) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(R.drawable.button_radius_click);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
        } else {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setBackgroundResource(R.drawable.shape_button_gray_radius);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
        }
    }

    /**
     * 计时
     */
    class MyGetCodeTimer extends CountDownTimer {

        /**
         * 计时
         *
         * @param millisInFuture    未来毫秒
         * @param countDownInterval 间隔毫秒
         */
        public MyGetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the send view after the full countdown so that a new code can be
            // requested.
            mTvSendCode.setEnabled(true);
            mTvSendCode.setText("发送验证码");
            mTvSendCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
            mMyCount.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendCode.setEnabled(false);
            // Integer division truncates: with 59400 ms left the label reads 59秒后重发, and ticks
            // arrive about once per second.
            mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重发");
            mTvSendCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // mMyCount stays null until a send request reaches onNext, hence the check; cancelling
        // stops onTick from updating views after the activity is destroyed.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Forwarding RESULT_OK from the password flow lets this screen's own caller see
                // that the whole flow finished; any other result leaves the user here.
                case 1235:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
