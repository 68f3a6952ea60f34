/*
 * Menu screen that opens either the login password screen or the security verification step for
 * the pay password, depending on which row was tapped; it keeps no state of its own.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.view.View;

import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;

/**
 * 账号与安全
 * Entry to the login password (set or change) and the pay password (after an SMS check).
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("账号与安全");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_login_password, R.id.tv_pay_password})
    public void onViewClicked(View view) {
        // Dispatches on the view id; any other id falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_login_password:
                // Opened without extras; nothing from this screen is passed on.
                goToActivity(AlterLoginPasswordActivity.class);
                break;
            case R.id.tv_pay_password:
                // SecurityVerificationActivity decides between setting and changing from the
                // cached user.
                goToActivity(SecurityVerificationActivity.class);
                break;
            default:
                break;
        }
    }
}
