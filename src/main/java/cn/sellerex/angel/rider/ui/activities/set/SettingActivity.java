/*
 * Shows the rider's settings screen: switches for voice and shake, a cache-size label, and rows
 * for account security, cache clearing and logout. Each switch change goes to the server at once,
 * with a code naming the switch and a 0/1 value. Each resume reloads the user's profile, stores it
 * in preferences and sets both switches from it. Cache size is measured on the main thread through
 * mHandler, which background threads post to after the first load and after a clear. onDestroy
 * sets that handler to null.
 */
package cn.sellerex.angel.rider.ui.activities.set;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.CleanCache;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.view.ShSwitchView;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.shs_voice)
    ShSwitchView mShsVoice;
    @Bind(R.id.shs_shake)
    ShSwitchView mShsShake;
    @Bind(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Both switch listeners write these fields and setSwitch reads them, so each listener must set
     * them just before calling it.
     */
    private int code, value;
    /**
     * Read once during view setup; if no token is stored, switch changes are not sent.
     */
    private String accessToken;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.set));
        accessToken = AppUtil.getToken();

        mShsVoice.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // For example, turning the voice switch off sends code 10 with value 0, and
                // turning it on sends code 10 with value 1.
                code = 10;

                if (isOn) {
                    value = 1;
                } else {
                    value = 0;
                }
                setSwitch();
            }
        });

        mShsShake.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                code = 20;

                if (isOn) {
                    value = 1;
                } else {
                    value = 0;
                }
                setSwitch();
            }
        });
    }

    /**
     * Posts the latest code/value pair together with the token. The success callback does nothing,
     * so the switch simply keeps its new state.
     */
    private void setSwitch() {
        if (accessToken != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", accessToken);
            map.put("code", code);
            map.put("value", value);
            HttpHelperUser.getInstance(mContext).setting(new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                @Override
                public void onNext(ResultBean baseResult) {

                }
            }), map);
        }
    }

    @Override
    protected void initData() {
        // The thread only posts message 2, so the cache size is still measured on the main thread
        // when the handler runs.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the switches back in line with the stored profile after
        // the rider returns from another screen.
        getInfo();
    }

    private void getInfo() {
        HttpHelperUser.getInstance(this).personBasicInfo(new ProgressSubscriber<UserInfoBean>(this, new IOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                PreferencesHelper.putObject("user_info", userInfoBean);
                int shake = userInfoBean.getUser().getShake();
                int sound = userInfoBean.getUser().getSound();

                // Any nonzero value counts as on, for both shake and sound.
                if (shake==0){
                    mShsShake.setOn(false);
                }else {
                    mShsShake.setOn(true);
                }
                if (sound==0){
                    mShsVoice.setOn(false);
                }else {
                    mShsVoice.setOn(true);
                }
            }
        }), HttpRequestParams.personBasicInfoParam(AppUtil.getToken()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_security, R.id.lay_clear_cache, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_security:
                goToActivity(AccountSecurityActivity.class);
                break;
            case R.id.lay_clear_cache:
                clearCache();
                break;
            case R.id.tv_exit:
                // Logout wipes every stored preference but first saves the phone number so it can
                // be restored. It then marks 'first' as false and resets ScreenUtil before opening
                // the login screen.
                String account = PreferencesHelper.getStringData("mine_phone");
                PreferencesHelper.clearData();
                if (!TextUtils.isEmpty(account)) {
                    PreferencesHelper.setInfo("mine_phone", account);
                }
                PreferencesHelper.setInfo("first", false);
                ScreenUtil.defaultCenter().init(mContext);
                goToActivity(LoginActivity.class);
                break;
        }
    }

    private void clearCache() {
        // The three clean calls run on the main thread before the thread starts. The thread only
        // waits 2000 ms so the dialog stays visible, then posts message 1.
        myDialog = ProgressDialog.show(this, "", "清除中...", true);
        CleanCache.cleanInternalCache(this);
        CleanCache.cleanExternalCache(this);
        CleanCache.cleanFiles(this);
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    Message msg = new Message();
                    msg.what = 1;
                    // the handler is cleared in onDestroy
                    Handler handler = mHandler;
                    // The field is read once into a local, so this check and the send use the same
                    // handler even if onDestroy clears the field in between.
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply to request code 1235 reloads the profile and the switch states.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1235:
                    getInfo();
                    break;
            }
        }
    }

    /**
     * Created in clearCache and dismissed by message 1, which only the thread started in
     * clearCache sends.
     */
    public ProgressDialog myDialog = null;

    /**
     * Created while the activity is constructed on the main thread, so its callback runs there and
     * may touch views. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    myDialog.dismiss();
                    Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_LONG).show();
                    try {
                        // Errors from measuring the cache are swallowed, leaving the label
                        // unchanged.
                        mTvCache.setText(CleanCache.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        mTvCache.setText(CleanCache.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 销毁
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler = null;
        }
    }
}
