/*
 * Lets the user enter an SMS verification code for a phone number read from the "tag" extra. At
 * start the screen shows the number and asks the server to send a code. Once the send succeeds, a
 * 60-second countdown disables the resend text. When the code input reports completion, the code
 * is checked with the server, and on success the phone, the code and a true "type" flag are passed
 * to InputPassWordActivity, which then runs its set-password request.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.view.VerificationCodeInput;

import java.util.HashMap;
import java.util.Map;

public class InputCodeActivity extends BaseActivity {
    @Bind(R.id.code_input)
    VerificationCodeInput mCodeInput;
    @Bind(R.id.tv_again)
    TextView mTvAgain;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    private String phone;
    /**
     * Holds the most recently started countdown, so onDestroy can cancel it.
     */
    private MyGetCodeTimer mMyCount;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initViewsAndEvents() {
        mCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {

            @Override
            public void onComplete(String content) {
                // Runs once the input reports a complete code, and passes the whole entered string
                // to the server check.
                checkcode(content);

            }

        });
        Intent intent = getIntent();
        // The same phone value is shown on screen and sent with both the send and the check
        // requests.
        phone = intent.getStringExtra("tag");
        mTvPhone.setText(new StringBuffer().append("验证码已发送至").append(phone));
        // Requests the first code right away, so the user does not have to tap resend.
        sendCodeRequest();

    }

    /**
     * 验证验证码
     */
    private void checkcode(final String code) {
        // Posts tel and code, and ProgressSubscriber hands the parsed ResultBean to onNext.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tel", phone);
        parameters.put("code", code);
        HttpHelperUser.getInstance(this).checkcode(new ProgressSubscriber<ResultBean>(this, new
                IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                // Only an exact "success" counts, so any other result, including null, takes the
                // error branch. Both branches clear the input so the user can type again.
                if ("success".equals(o.getResult())) {
                    mCodeInput.clearEdit();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    // A true type makes InputPassWordActivity call its set-password request with
                    // this code instead of logging in.
                    bundle.putBoolean("type", true);
                    bundle.putString("code", code);
                    goToActivity(InputPassWordActivity.class, bundle);
                } else {
                    mCodeInput.clearEdit();
                    showToast("验证码错误");
                }
            }
        }), parameters);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_again:
                // Resend reuses the same request, and a new countdown starts only after the server
                // reply arrives in onNext.
                sendCodeRequest();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCodeRequest() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tel", phone);
        HttpHelperUser.getInstance(mContext)
                .sendCode(new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean result) {
                        showToast("发送成功");
                        // 60 000 ms in total with 1 000 ms ticks. onTick divides the remaining
                        // time with integer division, so 59 400 ms left shows 59.
                        mMyCount = new MyGetCodeTimer(60 * 1000, 1000);
                        mMyCount.start();
                    }
                }), parameters);
    }

    /**
     * 设置重新获取验证码倒计时
     */
    private class MyGetCodeTimer extends CountDownTimer {

        private MyGetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables resend only when the full minute has run out.
            mTvAgain.setEnabled(true);
            mTvAgain.setText("点击重发");

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on each tick, so taps during the countdown do nothing.
            mTvAgain.setEnabled(false);
            mTvAgain.setText(new StringBuffer().append(millisUntilFinished / 1000).append("秒后重发"));
        }

    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Null until the first successful send. Cancelling stops further ticks from writing to the
        // views of a destroyed activity.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }
}
