/*
 * Sets up process-wide state when the app starts. It keeps the Application in a static field for
 * code that needs a Context outside any screen, initialises ScreenUtil and registers the device
 * with the cloud push service. It also holds the latest location map: setMap stores it and then
 * has BaseActivity hand it to the screens in the foreground, so the map must already be stored
 * when dispatchLocation reads it.
 */
package cn.sellerex.angel.rider;

import android.app.Application;
import android.content.Context;

import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.util.ScreenUtil;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.HashMap;

/**
 * 应用入口：初始化推送，提供全局 Context（PreferencesHelper、AppUtil 等静态工具使用）
 */
public class MyApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getInstance returns null only before the Application
     * has been created.
     */
    private static MyApplication instance;

    /**
     * 最近一次定位，LocationService 以 "cityCode" 为键保存 TencentLocationData
     */
    private HashMap<String, Object> map;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the screen and push setup, so any later step that calls getInstance gets
        // this object.
        instance = this;
        ScreenUtil.defaultCenter().init(this);
        initCloudChannel(this);
    }

    /**
     * 初始化云推送通道。The device id it registers is sent with login and register.
     */
    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Both callbacks are empty, so a failed registration is neither retried nor reported.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Each new fix is handed on to the screens in the foreground.
     */
    public void setMap(HashMap<String, Object> map) {
        this.map = map;
        // The map is stored first because the task posted by dispatchLocation reads it back
        // through getInstance().getMap().
        BaseActivity.dispatchLocation();
    }

    public HashMap<String, Object> getMap() {
        return map;
    }
}
