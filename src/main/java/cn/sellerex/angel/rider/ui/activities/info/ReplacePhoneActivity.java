/*
 * Lets the user change the account's phone number. The current number arrives from the intent and
 * is shown masked. sendCodeRequest asks for a verification code for the new number.
 * alterPhoneNumRequest submits the old and new numbers, the code, the old password and the token.
 * The confirm button starts disabled and is turned on or off by a counter that three passwordWatch
 * instances share as their fields gain or lose text. A successful code request starts a 60-second
 * countdown on the send-code label, which onDestroy cancels.
 */
package cn.sellerex.angel.rider.ui.activities.info;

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
import cn.sellerex.angel.rider.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class ReplacePhoneActivity extends BaseActivity {
    @Bind(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @Bind(R.id.et_old_password)
    EditText mEtOldPassword;
    @Bind(R.id.et_new_phone)
    EditText mEtNewPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_send_code)
    TextView mTvSendCode;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Unmasked current number from the "tag" extra, sent as oldTel; stays null if the extra is
     * absent.
     */
    private String phone;
    private String access_token;
    /**
     * Assigned only after a successful code request, so onDestroy must null-check it.
     */
    private MyGetCodeTimer mMyCount; // 获取验证码 计时器

    /**
     * Shared by the three watchers: how many of the three inputs count as filled, with the button
     * enabled at 3 or more.
     */
    private int inputNum = 0;
    /**
     * While true, the next text change in any watcher skips the counter update; every change sets
     * it back to false.
     */
    private boolean isClick = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_replace_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.replace_phone));
        access_token = AppUtil.getToken();
        Intent intent = getIntent();
        mBtnConfirm.setEnabled(false);
        if (intent != null) {
            phone = intent.getStringExtra("tag");
            if (phone != null) {
                // Keeps the first three and last four characters, so "12345678901" becomes
                // "123****8901"; replace clamps the end to the length, but a value shorter than
                // three characters throws.
                StringBuilder stringBuilder = new StringBuilder(phone).replace(3, 7, "****");
                String textPhone = String.valueOf(stringBuilder);
                mTvOldPhone.setText(textPhone);
            }
        }

        // Each field gets its own watcher so each keeps its own flags, while all of them update
        // the same inputNum.
        mEtCode.addTextChangedListener(new passwordWatch());
        mEtOldPassword.addTextChangedListener(new passwordWatch());
        mEtNewPhone.addTextChangedListener(new passwordWatch());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_send_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both bound views route here, and the view id picks which request runs.
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCodeRequest();
                break;
            case R.id.btn_confirm:
                alterPhoneNumRequest();
                break;
        }
    }


    /**
     * 修改 手机号码
     */
    private void alterPhoneNumRequest() {
        String mOldPassword = mEtOldPassword.getText().toString();
        // Checks run in field order and stop at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(mOldPassword)) {
            showToast("请输入旧密码");
            return;
        }
        String mNewPhone = mEtNewPhone.getText().toString();
        // Stricter than sendCodeRequest, which only rejects an empty number:
        // AppUtil.isMobileVallid must accept it here.
        if (!AppUtil.isMobileVallid(mNewPhone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String mCode = mEtCode.getText().toString();
        if (TextUtils.isEmpty(mCode)) {
            showToast("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("access_token", access_token);
        map.put("tel", mNewPhone);
        map.put("code", mCode);
        map.put("oldTel", phone);
        map.put("password", mOldPassword);
        // On success only a toast is shown; the screen stays open and no field is cleared.
        HttpHelperUser.getInstance(this)
                .changePhoneNum(new ProgressSubscriber<ResultBean>(this, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        showToast("修改成功");
                    }
                }), map);
    }


    /**
     * 发送验证码
     */
    private void sendCodeRequest() {
        String newPhone = mEtNewPhone.getText().toString();
        if (TextUtils.isEmpty(newPhone)) {
            showToast("请输入新手机号");
            return;
        }
        // The countdown starts only in onNext, so a failed request leaves the label clickable.
        HttpHelperUser.getInstance(this).sendCode(new ProgressSubscriber<ResultBean>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // 60000 ms in total with ticks every 1000 ms, so the label counts down from about
                // 60 seconds before onFinish re-enables it.
                mMyCount = new MyGetCodeTimer(60000, 1000);
                mMyCount.start();
            }
        }), HttpRequestParams.sendCodeParam(newPhone));
    }


    /**
     * 获取验证码的倒计时 内部类
     */
    private class MyGetCodeTimer extends CountDownTimer {

        private MyGetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label to its clickable orange state once the time is up.
            mTvSendCode.setEnabled(true);
            mTvSendCode.setText("发送验证码");
            mTvSendCode.setTextColor(ContextCompat.getColor(ReplacePhoneActivity.this, R.color.color_orange
            ));
            mMyCount.cancel();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendCode.setEnabled(false);
            // Integer division turns 45300 ms into "45"; the label stays disabled on every tick,
            // so no new request can start mid-countdown.
            mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重发");
            mTvSendCode.setTextColor(ContextCompat.getColor(ReplacePhoneActivity.this, R.color.color_text_light
            ));
        }
    }


    /**
     * One instance per input field: it tracks whether its own field counts as filled and adjusts
     * the shared inputNum.
     */
    private class passwordWatch implements TextWatcher {

        /**
         * check means the field had text at the last change; check_ means it has not been counted
         * since it was last empty, so a field adds to inputNum only once while it stays non-empty.
         */
        private boolean check = false;
        private boolean check_ = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trace: typing "a" into an empty field sets check, finds check_ true and adds 1;
            // typing "b" adds nothing; when the third field gets its first character, inputNum
            // reaches 3 and the button turns on.
            if (!isClick) {
                if (s.length() > 0) {
                    check = true;
                } else if (s.length() == 0) {
                    check = false;
                    check_ = true;
                }
                if (check) {
                    if (check_) {
                        inputNum++;
                        check_ = false;
                        if (inputNum >= 3) {
                            mBtnConfirm.setEnabled(true);
                            mBtnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                            mBtnConfirm.setBackgroundResource(R.drawable.button_radius_click);
                        }
                    }
                } else {
                    // Runs on each change that leaves the field empty; when the count falls below
                    // 3, the button is disabled and greyed.
                    inputNum--;
                    if (inputNum < 3) {
                        //确认按钮变灰色
                        mBtnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                        mBtnConfirm.setEnabled(false);
                        mBtnConfirm.setBackgroundResource(R.drawable.shape_button_gray_radius);
                    }
                }
            }
            // Reset after every change, so isClick suppresses at most one update.
            isClick = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

}
