/*
 * Routes each start to the guide, the login screen or the home screen from a stored flag and
 * token, then closes itself so back never returns here.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.text.TextUtils;

import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;

/**
 * 启动页
 * First start (pref "first" not yet written) shows the guide, which writes it. Later starts go to
 * login without a stored token and to the home screen with one.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        // No layout of its own: the screen only picks the next activity.
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void initData() {
        // A missing "first" flag reads as true, so a fresh install always sees the guide before
        // the token is looked at.
        if (PreferencesHelper.getBooleanData("first", true)) {
            goToActivity(GuideActivity.class);
        } else if (TextUtils.isEmpty(AppUtil.getToken())) {
            goToActivity(LoginActivity.class);
        } else {
            goToActivity(MainActivity.class);
        }
        finish();
    }
}
