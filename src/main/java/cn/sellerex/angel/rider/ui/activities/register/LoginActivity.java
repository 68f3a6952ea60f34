/*
 * Entry screen where the user types a mobile number and must accept the legal statement before
 * going on to InputPassWordActivity in login mode. The next button is enabled only when the field
 * holds exactly 11 characters. next() then checks the agreement box, an empty number and AppUtil's
 * mobile check, in that order. Other taps open the agreement web page or the registration screen,
 * and pressing back twice within two seconds exits the app through XActivityManager.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.manager.XActivityManager;
import cn.sellerex.angel.rider.ui.activities.about.WebViewActivity;
import cn.sellerex.angel.rider.util.AppUtil;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.cb_agree)
    CheckBox mCbAgree;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    /**
     * Time of the last back press in milliseconds. Starting at 0 makes the first press always show
     * the hint.
     */
    private long exitTime = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        mEtPhone.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_next, R.id.lay_explain, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                next();
                break;
            case R.id.lay_explain:
                // WebViewActivity receives the page url, a title and the string "true" under
                // "tag".
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.rider-site.example/agreement.html");
                bundle.putString("title", "法律说明");
                bundle.putString("tag", "true");
                goToActivityForResult(WebViewActivity.class, bundle);
                break;
            case R.id.tv_register://注册
                goToActivity(RegisterPhoneActivity.class);
                break;

        }
    }


    /**
     * 立即登陆
     */
    private void next() {
        // The checkbox is checked first, so a user who has not agreed sees that message even with
        // a valid number.
        if (!mCbAgree.isChecked()) {
            showToast("请同意《法律声明及隐私说明》");
        } else {
            String phone = mEtPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (!AppUtil.isMobileVallid(phone)) {
                showToast("请输入正确的手机号");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                // false puts InputPassWordActivity in login mode.
                bundle.putBoolean("type", false);
                goToActivity(InputPassWordActivity.class, bundle);
            }
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the character count is checked here, and the format is checked in next(). For
        // example, 10 or 12 characters keep the button gray and disabled, and 11 enables it.
        if (s.length() == 11) {
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundResource(R.drawable.button_radius_click);
        } else {
            mTvNext.setEnabled(false);
            mTvNext.setBackgroundResource(R.drawable.shape_button_gray_radius);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at 10 000 ms records that time. A second press at 11 500 ms
            // is 1 500 ms later, which is not over 2 000, so the app exits. A press at 12 500 ms
            // instead shows the hint again and resets the time.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                XActivityManager.getInstance().appExit();
            }
            // Consuming the event stops the default back handling from closing the screen.
            return true;
        }
        // Other keys and back key-up events fall through to normal handling.
        return super.onKeyDown(keyCode, event);
    }

}
