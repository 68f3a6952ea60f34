/*
 * Base class for every screen. It fills in shared fields, wires the common toolbar, registers the
 * screen with XActivityManager and keeps a static list of resumed screens so that location fixes
 * reach them. A fix travels from MyApplication.setMap to dispatchLocation, then through a post to
 * the main thread, then to operLocationData on each resumed screen; onResume replays the last
 * stored fix. The lower half offers navigation helpers that put extras under fixed keys, and
 * lookups that turn order codes into icons and labels.
 */
package cn.sellerex.angel.rider.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.MyApplication;
import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.manager.XActivityManager;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有页面的基类
 * onCreate sets the layout, binds the views, sets up the shared toolbar and then calls
 * initViewsAndEvents() followed by initData(), so subclasses can use their bound views in both.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Screens in the foreground. Each new location fix is handed to them through
     * operLocationData; a screen leaves the list in onPause.
     */
    private static final List<BaseActivity> sResumedActivities = new ArrayList<>();

    /**
     * Points at this activity itself and is set at the start of onCreate; showToast passes it to
     * ToastUtil.
     */
    protected Context mContext;
    /**
     * Screen size in pixels.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;
    /**
     * 每页条数
     */
    protected int pageSize = 10;

    /**
     * Set in initToolbar and null when the layout has no toolbar_title, so only screens whose
     * layout has one may call setmTitle.
     */
    private TextView mToolbarTitle;

    /**
     * 布局id，返回0时不设置布局
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化控件和事件
     */
    protected abstract void initViewsAndEvents();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Both sizes come from the resources' display metrics when the screen is created, so they
        // follow the orientation it was created in.
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // getContentViewLayoutID is called twice, so it must return the same value both times;
        // with 0 no layout is set here.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        // Must come after setContentView, because binding looks the views up in the content that
        // was just set.
        ButterKnife.bind(this);
        initToolbar();
        // Registered here and removed in onDestroy, so XActivityManager.appExit can finish every
        // screen built on this class.
        XActivityManager.getInstance().addActivity(this);
        initViewsAndEvents();
        initData();
    }

    /**
     * Layouts that include layout_toolbar get it as their action bar with a back arrow; the title
     * is shown in toolbar_title, not in the action bar's own title.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // getSupportActionBar is not null right after setSupportActionBar, so it is used
            // without a check.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbarTitle = findViewById(R.id.toolbar_title);
    }

    /**
     * 设置标题
     */
    public void setmTitle(String title) {
        mToolbarTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回键
        if (item.getItemId() == android.R.id.home) {
            // The up arrow only finishes this screen; it does not navigate to a declared parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause come in pairs, so a screen is in the list at most once and receives
        // fixes only between the two calls.
        sResumedActivities.add(this);
        // The last fix is handed over at once, so a screen does not wait up to one location
        // interval for its first position.
        TencentLocationData locationData = getLastLocation();
        if (locationData != null) {
            // A screen can receive the same fix twice: once here, and again if a dispatch was
            // posted earlier but had not yet run.
            operLocationData(locationData);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sResumedActivities.remove(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 定位信息回调，每次定位成功后调用（只在页面处于前台时）
     */
    public void operLocationData(TencentLocationData locationData) {
    }

    /**
     * Hands the fix stored in MyApplication to every screen in the foreground. MyApplication.setMap
     * calls this after each fix from LocationService; the screens are called on the main thread.
     */
    public static void dispatchLocation() {
        // A new Handler bound to the main looper is created on each call, so this can be called
        // from any thread. The fix is read when the task runs, not when it is posted, so several
        // quick fixes may each deliver only the latest one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TencentLocationData locationData = getLastLocation();
                // Null when no map has been stored yet or when the map has no "cityCode" entry.
                if (locationData == null) {
                    return;
                }
                // A copy, because a screen may pause or start another one from its callback.
                for (BaseActivity activity : new ArrayList<>(sResumedActivities)) {
                    activity.operLocationData(locationData);
                }
            }
        });
    }

    /**
     * LocationService stores the whole TencentLocationData under the key "cityCode".
     */
    private static TencentLocationData getLastLocation() {
        // Requires MyApplication.onCreate to have run, since getInstance is null before that.
        HashMap<String, Object> map = MyApplication.getInstance().getMap();
        if (map == null) {
            return null;
        }
        // A missing key returns null; any other type stored under this key makes the cast throw
        // ClassCastException.
        return (TencentLocationData) map.get("cityCode");
    }

    public void showToast(String msg) {
        // ToastUtil is used as a singleton and is given this activity as the context.
        ToastUtil.getInstance().showToast(mContext, msg);
    }

    //////////////////////////////////////////////////////////////////////////////
    //    页面跳转
    //////////////////////////////////////////////////////////////////////////////

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The receiving screen reads the string with getStringExtra("tag").
     */
    public void goToActivity(Class<?> cls, String tag) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    public void goToActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Without a request code the screen is started with request code 0.
     */
    public void goToActivityForResult(Class<?> cls, Bundle bundle) {
        goToActivityForResult(cls, bundle, 0);
    }

    public void goToActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void goToActivityForResult(Class<?> cls, String tag, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("tag", tag);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The map travels as the Serializable extra "bean", so it must be a HashMap or another
     * serializable map.
     */
    public void goToActivityForResult(Class<?> cls, Map<String, Object> map, int requestCode) {
        Intent intent = new Intent(this, cls);
        // If the map is not Serializable, the cast throws ClassCastException before any screen is
        // started.
        intent.putExtra("bean", (Serializable) map);
        startActivityForResult(intent, requestCode);
    }

    //////////////////////////////////////////////////////////////////////////////
    //    订单信息显示
    //////////////////////////////////////////////////////////////////////////////

    /**
     * 性别图标：10 男，20 女，其他不显示
     */
    protected int getGender(int userGender) {
        // Any other code returns 0 rather than a resource id (for example 30 gives 0), so callers
        // must treat 0 as "no icon".
        switch (userGender) {
            case 10:
                return R.drawable.icon_man;
            case 20:
                return R.drawable.icon_woman;
            default:
                return 0;
        }
    }

    /**
     * 物品种类
     */
    protected String getGoosType(int goodsType) {
        // Codes step by 10 from 10 to 60; for example, 40 gives 鲜花, while 0 or 70 fall back to 其他.
        switch (goodsType) {
            case 10:
                return "文件";
            case 20:
                return "食品";
            case 30:
                return "生鲜";
            case 40:
                return "鲜花";
            case 50:
                return "数码产品";
            case 60:
                return "日用品";
            default:
                return "其他";
        }
    }

    /**
     * 物品体积
     */
    protected String getGoodsVolume(int cubage) {
        // Codes 10 to 40 map to the four sizes, so 30 gives 大件; any other value, such as 0, gives
        // 其他.
        switch (cubage) {
            case 10:
                return "小件";
            case 20:
                return "中件";
            case 30:
                return "大件";
            case 40:
                return "超大件";
            default:
                return "其他";
        }
    }

    /**
     * 紧急程度
     */
    protected String getUrgent(int urgencyLevel) {
        // There is no case for 10: it and every code other than 20 and 30 give 一般, so unknown
        // values read as the normal level.
        switch (urgencyLevel) {
            case 20:
                return "紧急";
            case 30:
                return "非常紧急";
            default:
                return "一般";
        }
    }
}
