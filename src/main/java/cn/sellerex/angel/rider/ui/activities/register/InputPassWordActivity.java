/*
 * Serves two modes chosen by the boolean "type" extra: false logs in with phone and password, and
 * true sets a new password with the phone and the verification code from the code screen. setType
 * switches the title and hint and shows either the forgot link or the password explanation. The
 * TextWatcher enables next only once the password is longer than five characters. Login saves the
 * token, user id and phone to preferences, binds the phone to the push account and opens
 * MainActivity. Setting a password opens LoginActivity when the server returns "success".
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.croplibray.util.Log;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.bean.LoginInfoBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.PreferencesHelper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.HashMap;
import java.util.Map;

public class InputPassWordActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.tv_password_explain)
    TextView mTvPasswordExplain;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    @Bind(R.id.cb_see)
    CheckBox mCbSee;
    @Bind(R.id.tv_forget)
    TextView mTvForget;
    private String phone;
    private boolean type = false;//true==设置密码,false==登录
    /**
     * Filled only in set-password mode, and null in login mode because that bundle has no "code"
     * key.
     */
    private String code;
    /**
     * Push device id read once at start and sent with each login request.
     */
    private String deviceId;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_password;
    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        // Needs extras on the starting intent, and both callers shown pass a Bundle with phone and
        // type.
        Bundle extras = intent.getExtras();
        phone = extras.getString("phone");
        // getBoolean gives false when the key is absent, which selects login mode.
        type = extras.getBoolean("type");
        code = extras.getString("code");
        // Must run after type is read, because it chooses the labels from it.
        setType();

        mEtPassword.addTextChangedListener(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        deviceId = pushService.getDeviceId();
        Log.e("deviceId", "======deviceId=====>" + deviceId);
        mCbSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //为了让点击光标永远显示在文本后面
                String content = mEtPassword.getText().toString();
                // Changing the input type moves the cursor, so it is put back at the end. An empty
                // field has nothing to move past.
                if (!TextUtils.isEmpty(content)) {
                    mEtPassword.setSelection(content.length());
                }
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.tv_forget://忘记密码
                // Opens the code screen with the phone number. That screen reads it as "tag" and
                // later comes back here with type true.
                goToActivity(InputCodeActivity.class, phone);
                break;

            case R.id.tv_next://下一步
                // type picks which request the same button sends.
                if (type) {
                    forget();
                } else {
                    login();
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The password is at least six characters only because next stays disabled below that;
        // nothing here checks it again.
        String password = mEtPassword.getText().toString();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tel", phone);
        parameters.put("password", password);
        parameters.put("deviceId", deviceId);
        HttpHelperUser.getInstance(this)
                .login(new ProgressSubscriber<LoginInfoBean>(this, new IOnNextListener<LoginInfoBean>() {
                    @Override
                    public void onNext(LoginInfoBean bean) {
                        // All three values are written before MainActivity opens.
                        PreferencesHelper.setInfo("access_token", bean.getAccessToken());
                        PreferencesHelper.setInfo("user_id", bean.getUserId());
                        PreferencesHelper.setInfo("mine_phone", phone);
                        // Both callbacks are empty, so a failed account bind is ignored and
                        // navigation does not wait for it.
                        PushServiceFactory.getCloudPushService().bindAccount(phone, new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {

                            }

                            @Override
                            public void onFailed(String s, String s1) {

                            }
                        });
                        goToActivity(MainActivity.class);
                    }
                }), parameters);
    }

    /**
     * 设置密码
     */
    private void forget() {
        // Sends the code checked on the previous screen together with the new password.
        String password = mEtPassword.getText().toString();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tel", phone);
        parameters.put("code", code);
        parameters.put("password", password);
        HttpHelperUser.getInstance(mContext).forgetPassword(new ProgressSubscriber<ResultBean>(mContext, new
                IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // Any other result leaves the user on this screen with no message.
                if ("success".equals(resultBean.getResult())) {
                    showToast("设置密码成功");
                    goToActivity(LoginActivity.class);
                }

            }
        }), parameters);
    }

    private void setType() {
        // true means set-password mode: the forgot link is hidden and the password explanation is
        // shown.
        if (type) {
            mTvForget.setVisibility(View.GONE);
            mTvPasswordExplain.setVisibility(View.VISIBLE);
            mTvTitle.setText(getString(R.string.set_login_password));
            mEtPassword.setHint(getResources().getString(R.string.input_password_hint));
        } else {
            mTvForget.setVisibility(View.VISIBLE);
            mTvPasswordExplain.setVisibility(View.GONE);
            mTvTitle.setText(getString(R.string.input_login_password));
            mEtPassword.setHint(getResources().getString(R.string.please_input_password));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including deletions. With 5 characters the button stays gray and
        // disabled, and typing a 6th enables it.
        if (s.length() > 5) {
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundResource(R.drawable.button_radius_click);
        } else {
            mTvNext.setEnabled(false);
            mTvNext.setBackgroundResource(R.drawable.shape_button_gray_radius);
        }
    }
}
