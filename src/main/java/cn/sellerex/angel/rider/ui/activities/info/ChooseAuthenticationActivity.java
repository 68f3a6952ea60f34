/*
 * Lets the user start real-name certification either through an online credit check or by sending
 * ID photos by hand. The online path is a round trip: sesame checks the inputs and asks the server
 * for a page, WebViewActivity shows it for a result under REQUEST_SESAME, and onActivityResult
 * then calls checkSesame, whose pass opens the success screen and closes this one.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.about.WebViewActivity;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择实名认证方式
 * 芝麻信用认证: name and ID number go to identity/auth.json, which answers with the
 * certification page; after that page is closed identity/query.json tells whether it passed, and
 * a pass opens SesameSuccessActivity. 人工认证: RealNameAuthenticationActivity with ID photos.
 */
public class ChooseAuthenticationActivity extends BaseActivity {
    /**
     * Only has to be distinct among this screen's requests; onActivityResult recognises the return
     * from the certification page by it.
     */
    private static final int REQUEST_SESAME = 1300;

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_id_number)
    EditText mEtIdNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_authentication;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("实名认证");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_sesame, R.id.tv_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sesame:
                sesame();
                break;
            case R.id.tv_manual:
                goToActivity(RealNameAuthenticationActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 芝麻信用认证
     */
    private void sesame() {
        // Both inputs are trimmed, so spaces alone count as empty and padding does not change the
        // length check.
        String name = mEtName.getText().toString().trim();
        String idNo = mEtIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        // Only the length is checked: any 15 or 18 characters pass, so a 17-character entry is
        // refused here while the digits themselves are not validated.
        if (idNo.length() != 15 && idNo.length() != 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        // Request body: the stored login token plus the two trimmed inputs.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("name", name);
        map.put("idNo", idNo);
        HttpHelperUser.getInstance(mContext).realName(new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                Bundle bundle = new Bundle();
                // The server's url and a fixed title go under the "url" and "title" extras that
                // WebViewActivity reads.
                bundle.putString("url", resultBean.getUrl());
                bundle.putString("title", "芝麻信用认证");
                bundle.putString("tag", "true");
                goToActivityForResult(WebViewActivity.class, bundle, REQUEST_SESAME);
            }
        }), map);
    }

    /**
     * 查询认证结果
     */
    private void checkSesame() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        HttpHelperUser.getInstance(mContext).realCheck(new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if ("success".equals(resultBean.getResult())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", resultBean.getIdentityName());
                    bundle.putString("num", resultBean.getIdentityIdNo());
                    bundle.putString("time", resultBean.getRealTime());
                    goToActivity(SesameSuccessActivity.class, bundle);
                    // Closing after the success screen opens means back from it skips this screen.
                    finish();
                } else {
                    // Any result other than "success", including a missing one, keeps the user
                    // here to try again.
                    showToast("认证未通过");
                }
            }
        }), map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The certification page returns no result of its own, so the server is asked each time
        // it is closed.
        if (requestCode == REQUEST_SESAME) {
            // Runs whatever the result code, so even leaving the page with back triggers a query.
            checkSesame();
        }
    }
}
