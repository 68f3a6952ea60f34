/*
 * Gates the first registration step on the phone number: a text watcher enables Next only at 11
 * characters, and the click checks the number with AppUtil.isMobileVallid before moving on. The
 * back view just closes the screen.
 */
package cn.sellerex.angel.rider.ui.activities.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.util.AppUtil;

/**
 * describe：注册手机号
 * First registration step: the phone number is checked here and handed to
 * RegisterPasswordActivity as "tag"; that screen sends the code and registers.
 */
public class RegisterPhoneActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_next)
    TextView mTvNext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        // The button starts disabled because the field starts empty; from here on onTextChanged
        // keeps the two in step.
        mEtPhone.addTextChangedListener(this);
        mTvNext.setEnabled(false);
        mTvNext.setBackgroundResource(R.drawable.shape_button_gray_radius);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                String phone = mEtPhone.getText().toString();
                // Eleven characters only enable Next; whether they form a valid number is decided
                // here.
                if (!AppUtil.isMobileVallid(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    goToActivity(RegisterPasswordActivity.class, phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same rule as the login screen: Next is enabled at exactly 11 characters.
        if (s.length() == 11) {
            // Enabled state and background change together so the button looks disabled whenever
            // it is.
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
}
