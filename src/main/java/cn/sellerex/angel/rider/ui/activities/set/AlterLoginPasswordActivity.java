/*
 * Lets a logged-in user set or change the login password. The stored user's phone is shown masked,
 * and the title depends on whether a password already exists. A code sent to that phone and two
 * matching new passwords are then posted with the access token. Three passwordWatch instances
 * share the counter inputNum and enable confirm once all three fields hold text. Two check boxes
 * switch the password fields between plain and hidden text and set isClick, so the next text
 * callback skips counting. A 60-second countdown on the send-code view follows each successful
 * send and is cancelled in onDestroy.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 * 设置登录密码
 */
public class AlterLoginPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_account)
    TextView mTvAccount;
    @Bind(R.id.et_input_code)
    EditText mEtInputCode;
    @Bind(R.id.et_set_password)
    EditText mEtSetPassword;
    @Bind(R.id.et_again_password)
    EditText mEtAgainPassword;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.cb_hide)
    CheckBox mCbHide;
    @Bind(R.id.cb_confirm_hide)
    CheckBox mCbConfirmHide;
    /**
     * Created after each successful send, and null until the first one.
     */
    private MyGetCodeTimer mMyCount;
    private String phone;
    /**
     * Shared by all three watchers as a count of fields that went from empty to non-empty; confirm
     * is enabled at 3.
     */
    private int inputNum = 0;
    /**
     * Set by either check box and cleared by the next onTextChanged, so that one callback does not
     * change inputNum.
     */
    private boolean isClick = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alter_login_password;
    }

    @Override
    protected void initViewsAndEvents() {
        UserInfoBean userInfoBean = AppUtil.getUserBean();
        // The phone comes from the stored user and is reused for every send-code request.
        phone = userInfoBean.getUser().getTelephone();
        mTvAccount.setText(StrUtil.hidePhoneNum(phone));
        // A value of 0 selects the set-password title; any other value selects the change-password
        // title.
        int isPs = userInfoBean.getUser().getPassword();
        if (isPs == 0) {
            setmTitle("设置登录密码");
        } else {
            setmTitle("修改登录密码");
        }
        // Each field gets its own watcher because check and check_ are per field, while inputNum
        // is shared across all three.
        mEtInputCode.addTextChangedListener(new passwordWatch());
        mEtSetPassword.addTextChangedListener(new passwordWatch());
        mEtAgainPassword.addTextChangedListener(new passwordWatch());
        mCbHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //避使再次修改textChange监听
                isClick = true;
                if (isChecked) {
                    // The visible mode uses class text with the visible-password variation. Hiding
                    // restores class text with the password variation.
                    mEtSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // Same toggle as above, applied to the confirm-password field.
        mCbConfirmHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //避使再次修改textChange监听
                isClick = true;
                if (isChecked) {
                    mEtAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    //设置密码
    private void confirm() {
        String code = mEtInputCode.getText().toString();
        String newPassword = mEtSetPassword.getText().toString();
        String againPassword = mEtAgainPassword.getText().toString();
        // Only equality is checked here; a mismatch shows a toast and sends nothing.
        if (!newPassword.equals(againPassword)) {
            showToast("两次密码需一致");
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("access_token", AppUtil.getToken());
            map.put("code", code);
            // Both new passwords are sent, together with the token and the typed code.
            map.put("newPassword1", newPassword);
            map.put("newPassword2", againPassword);
            HttpHelperUser.getInstance(this).changeLoginPassword(new ProgressSubscriber
                    (this, new IOnNextListener<ResultBean>() {
                @Override
                public void onNext(ResultBean result) {
                    finish();
                    showToast("修改密码成功");
                }
            }), map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_send_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.tv_send_code:
                // Sends the code to the stored phone; no toast here, and the countdown starts only
                // in onNext.
                HttpHelperUser.getInstance(mContext).sendCode(new ProgressSubscriber(mContext,
                        new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBeanBaseResult) {
                        // 60000 ms total with 1000 ms ticks, the same timing as the registration
                        // screen.
                        mMyCount = new MyGetCodeTimer(60000, 1000);
                        mMyCount.start();
                    }
                }), HttpRequestParams.sendCodeParam(phone));
                break;
        }
    }

    //退出页面暂停计时器
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Null until a code send has succeeded.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    //设置计时器
    class MyGetCodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public MyGetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled and light-colored on every tick; for example, 42500 ms left shows "42秒后重发".
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后重发");
            tvSendCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
        }

        @Override
        public void onFinish() {
            // After 60 seconds the send-code view is re-enabled and turns orange again.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("发送验证码");
            tvSendCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
            mMyCount.cancel();
        }
    }

    /**
     * 自定义密码监听类
     */
    private class passwordWatch implements TextWatcher {

        /**
         * True while this field holds text.
         */
        private boolean check = false;
        /**
         * True when the field's next non-empty text should add one to inputNum; it is reset to
         * true when the field becomes empty.
         */
        private boolean check_ = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当点击使能改变时，避免又重新执行文字改变
            if (!isClick) {
                //因当前输入框为密码框，所以这边判断均参照有无输入来确定
                if (s.length() > 0) {
                    check = true;
                } else if (s.length() == 0) {
                    check = false;
                    check_ = true;
                }
                // Counts a field only on its first change from empty. For example, typing into the
                // code, password and confirm fields in turn gives inputNum values 1, 2 and 3 and
                // enables confirm, while further typing in a filled field changes nothing.
                if (check) {
                    if (check_) {
                        ++inputNum;
                        check_ = false;
                        if (inputNum >= 3) {
                            mBtnConfirm.setEnabled(true);
                            mBtnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color
                                    .color_white));
                            mBtnConfirm.setBackgroundResource(R.drawable.button_radius_click);
                        }
                    }
                } else {
                    // Runs on every callback that leaves the field empty. For example, clearing
                    // the confirm field takes inputNum from 3 to 2 and disables confirm again.
                    --inputNum;
                    if (inputNum < 3) {
                        mBtnConfirm.setEnabled(false);
                        mBtnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color
                                .color_text_light));
                        mBtnConfirm.setBackgroundResource(R.drawable.shape_button_gray_radius);
                    }
                }
            }
            // Cleared after every callback, whether it counted or was skipped, so a toggle
            // suppresses only one text change.
            isClick = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
