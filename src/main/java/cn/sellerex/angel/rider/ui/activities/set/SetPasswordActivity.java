/*
 * Pay-password entry screen that runs as two instances in a row: one to type a new password and a
 * second one to confirm it. The serializable bean extra selects the mode by the key it holds: pay
 * or alter for first entry, payConfirm or alterConfirm for confirmation. A first-entry instance
 * opens a confirm instance with request code 1233, passing the SMS code and the typed password.
 * The confirm instance compares the two entries and, when they match, sends the new password to
 * the server with the access token and the code. RESULT_OK then travels back through each instance
 * to the caller.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.PassowrdView.OnPasswordInputFinish;
import cn.sellerex.angel.rider.view.PassowrdView.PasswordView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码界面
 */
public class SetPasswordActivity extends BaseActivity {
    private Intent mIntent;
    /**
     * Mode map read from the bean extra; the first matching key among pay, payConfirm, alter and
     * alterConfirm, checked in that order, selects both the labels in initViewsAndEvents and the
     * branch in setPassword.
     */
    private Map<String, Object> lmData;
    @Bind(R.id.pwd_view)
    PasswordView mPwdView;
    /**
     * Verification code carried over from SecurityVerificationActivity through each instance and
     * sent with the new password.
     */
    private String code;
    /**
     * Password typed in the first-entry instance; set only in the confirm modes, and only when the
     * map also holds code.
     */
    private String pass;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_passowrd;
    }

    @Override
    protected void initViewsAndEvents() {
        mPwdView = this.findViewById(R.id.pwd_view);

        mIntent = getIntent();
        lmData = (Map<String, Object>) mIntent.getSerializableExtra("bean");
        if (lmData.containsKey("pay")) {
            setmTitle(this.getResources().getString(R.string.set_pay_password));
            mPwdView.getType().setText(this.getResources().getString(R.string.please_input_pay_password));
            if (lmData.containsKey("code")) {
                code = lmData.get("code").toString();
            }
        } else if (lmData.containsKey("payConfirm")) {
            setmTitle("确认支付密码");
            mPwdView.getType().setText("请确认支付密码");
            if (lmData.containsKey("code")) {
                code = (String) lmData.get("code");
                pass = lmData.get("password").toString();
            }

        } else if (lmData.containsKey("alter")) {
            setmTitle("修改支付密码");
            mPwdView.getType().setText("请输入新的支付密码");
            if (lmData.containsKey("code")) {
                code = lmData.get("code").toString();
            }
        } else if (lmData.containsKey("alterConfirm")) {
            setmTitle("确认支付密码");
            mPwdView.getType().setText("请确认新的支付密码");
            if (lmData.containsKey("code")) {
                code = (String) lmData.get("code");
                pass = lmData.get("password").toString();
            }
        }
        // Both first entry and confirmation run setPassword when the password view reports that
        // input is finished; forget does nothing here.
        mPwdView.setOnFinishInput(new OnPasswordInputFinish() {

            @Override
            public void inputFinish() {
                setPassword();
            }

            @Override
            public void forget() {

            }
        });
    }

    private void setPassword() {
        final String pas = mPwdView.getStrPassword();
        if (lmData != null) {
            if (lmData.containsKey("pay")) {
                Map<String, Object> map = new HashMap<>();
                map.put("payConfirm", "payConfirm");
                map.put("code", code);
                map.put("password", pas);
                // The confirm instance's reply to 1233 is handled in onActivityResult, which then
                // closes this instance too.
                goToActivityForResult(SetPasswordActivity.class, map, 1233);
            } else if (lmData.containsKey("payConfirm")) {
                // A mismatch in the pay flow shows a toast and closes the confirm screen without
                // RESULT_OK, so the first-entry screen stays open for another try.
                if (!pas.equals(pass)) {
                    showToast("两次密码不一致");
                    finish();
                } else {
                    // 调用修改密码
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("access_token", AppUtil.getToken());
                    paramsMap.put("newPayPwd", pas);
                    paramsMap.put("code", code);
                    HttpHelperUser.getInstance(this).alterPayPassword(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            // After the server accepts a first-time pay password, the cached user
                            // gets pay-password flag 1 and is written back under the user_info
                            // preference key; the alter branch does not make this update.
                            UserInfoBean userInfoBean = AppUtil.getUserBean();
                            userInfoBean.getUser().setPayPassword(1);
                            PreferencesHelper.putObject("user_info", userInfoBean);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }), paramsMap);
                }
            } else if (lmData.containsKey("alter")) {
                Map<String, Object> map = new HashMap<>();
                map.put("alterConfirm", "alterConfirm");
                map.put("code", code);
                map.put("password", pas);
                goToActivityForResult(SetPasswordActivity.class, map, 1233);
            } else if (lmData.containsKey("alterConfirm")) {
                // In the alter flow a mismatch only shows a toast, and this confirm screen stays
                // open.
                if (!pas.equals(pass)) {
                    showToast("两次密码不一致");
                } else {
                    // 调用修改密码
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("access_token", AppUtil.getToken());
                    paramsMap.put("newPayPwd", pas);
                    paramsMap.put("code", code);
                    HttpHelperUser.getInstance(this).alterPayPassword(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }), paramsMap);
                }
            }
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Passing RESULT_OK on and finishing closes both password screens in turn, so
                // SecurityVerificationActivity receives its own result.
                case 1233:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
