/*
 * Shows the app's about screen. Once the layout is bound, it sets the title and a version line
 * built from AppUtil.getVersion. Taps on four rows go through onViewClicked: three rows open
 * WebViewActivity for a result with a Bundle carrying url, title and tag keys, and the fourth
 * opens FeedBackActivity. Fields are bound in onCreate, after super.onCreate returns.
 */
package cn.sellerex.angel.rider.ui.activities.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.util.AppUtil;

/**
 * @Desc: 关于天使类
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_app_version)
    TextView mTvAppVersion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("关于");
        // Joins the fixed prefix and the version string directly, with no separator between them.
        mTvAppVersion.setText("传送天使" + AppUtil.getVersion(mContext));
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
    }

    @OnClick({R.id.tv_version, R.id.tv_about, R.id.tv_business, R.id.tv_feedback})
    public void onViewClicked(View view) {
        // A fresh Bundle is made for each tap, so keys from an earlier tap never carry into the
        // next launch; the feedback branch does not use it.
        Bundle bundle = new Bundle();
        // An id outside the four cases falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_version:
                bundle.putString("url", "http://www.rider-app.example/cstsbbjl.html");
                bundle.putString("title", "版本说明");
                bundle.putString("tag", "true");
                goToActivityForResult(WebViewActivity.class, bundle);
                break;
            case R.id.tv_business:
                bundle.putString("url", "http://www.rider-app.example/cstshzxy.html");
                bundle.putString("title", "协议条款");
                bundle.putString("tag", "true");
                goToActivityForResult(WebViewActivity.class, bundle);
                break;
            case R.id.tv_about:
                bundle.putString("url", "http://www.rider-app.example/aboutUs.html");
                bundle.putString("title", "关于我们");
                bundle.putString("tag", "true");
                goToActivityForResult(WebViewActivity.class, bundle);
                break;
            case R.id.tv_feedback:
                goToActivity(FeedBackActivity.class);
                break;
        }
    }
}
