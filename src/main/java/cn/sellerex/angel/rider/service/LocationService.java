/*
 * Bound service that asks for fine-location permission when created and, once it is granted,
 * starts LocationUtil with MyLocationListener. Each successful fix goes through handler to the
 * main-thread MyObservable, which notifies every registered Observer. The fix is also cached in
 * MyApplication and, when a token exists and the fix has POIs, uploaded through HttpHelperUser.
 * Clients bind, call LocalBinder.getService, then addObserver, and stay registered until
 * deleteObserver is called. A failed fix restarts LocationUtil.
 */
package cn.sellerex.angel.rider.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import cn.sellerex.angel.rider.MyApplication;
import cn.sellerex.angel.rider.http.base.BaseResult;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.LocationUtil;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentPoi;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class LocationService extends Service {

    private static final int REQUEST_CODE_PERMISSION_OTHER = 201701;
    public Object object;
    /**
     * Created in onCreate, so addObserver and deleteObserver work only after the service has been
     * created.
     */
    private MyObservable mObservable;
    /**
     * Stays null until the permission callback sees the permission granted, so every use must
     * expect null.
     */
    private LocationUtil locationUtil;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }
    @Override
    public void onDestroy() {
        if (locationUtil!=null){
            locationUtil.stopLocation();
        }
        // Drops queued location messages so observers are not notified after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mObservable=new MyObservable();
        permission();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * 申请定位权限
     */
    private void permission() {

        // The request code comes back in both callbacks, but neither callback checks it, because
        // this service makes only this one request.
        AndPermission.with(getApplicationContext())
                .requestCode(REQUEST_CODE_PERMISSION_OTHER)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(permissionListener)
                .start();
    }

    // 申请成功或失败的回调。
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。

            if (AndPermission.hasPermission(getApplicationContext(), grantPermissions)) {
                // Location tracking starts only here, after the granted list is confirmed with
                // hasPermission. Otherwise the user is told to enable it in settings.
                locationUtil=new LocationUtil(getApplicationContext(),new MyLocationListener(),30000L);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "请到设置里面打开您需要的权限", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (!AndPermission.hasPermission(getApplicationContext(), deniedPermissions)) {
                Toast toast = Toast.makeText(getApplicationContext(), "请到设置里面打开您需要的权限", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    };
    /**
     * 位置消息回传
     */
    private class MyLocationListener implements TencentLocationListener {

        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {

            if (i== TencentLocation.ERROR_OK){
                // The message is posted even when tencentLocation is null, so observers may
                // receive a null argument.
                Message message=handler.obtainMessage(0,tencentLocation);
                handler.sendMessage(message);
                TencentLocationData tencentLocationData=null;
                if (tencentLocation!=null){
                    tencentLocationData=new TencentLocationData();
                    tencentLocationData.setAddress(tencentLocation.getAddress());
                    tencentLocationData.setCity(tencentLocation.getCity());
                    tencentLocationData.setCityCode(tencentLocation.getCityCode());
                    tencentLocationData.setDistrict(tencentLocation.getDistrict());
                    tencentLocationData.setProvince(tencentLocation.getProvince());
                    tencentLocationData.setLat(tencentLocation.getLatitude());
                    tencentLocationData.setLng(tencentLocation.getLongitude());
                    HashMap<String,Object> hashMap=new HashMap<>();
                    // Each fix replaces the application map with a new one-entry map. Its
                    // "cityCode" key holds the whole TencentLocationData, not just the city code.
                    hashMap.put("cityCode",tencentLocationData);
                    MyApplication.getInstance().setMap(hashMap);
                }else {
                    if (locationUtil.mLocationManager!=null){
                        // Falls back to the last known location so an upload can still happen.
                        // This fallback is not cached in MyApplication.
                        tencentLocation=locationUtil.mLocationManager.getLastKnownLocation();
                    }
                }
                // The upload is skipped unless the token is non-empty, a location exists and its
                // POI list has at least one entry.
                if (!TextUtils.isEmpty(AppUtil.getToken())&&tencentLocation!=null&&tencentLocation.getPoiList()!=null&&tencentLocation.getPoiList().size()>0){
                    Log.e("poi", "onLocationChanged: "+((TencentPoi) tencentLocation.getPoiList().get(0)).getName() );
                    //上传位置
                    Map<String,Object> map=new HashMap<>();
                    map.put("access_token",AppUtil.getToken());
                    map.put("lat",tencentLocation.getLatitude());
                    map.put("lng",tencentLocation.getLongitude());
                    map.put("cityCode",tencentLocation.getCityCode());
                    // The uploaded address is the name of the first POI, not the location's own
                    // getAddress value.
                    map.put("address",((TencentPoi) tencentLocation.getPoiList().get(0)).getName());
                    HttpHelperUser.getInstance(getApplicationContext())
                            .addressUploadPosition(new ProgressSubscriber<BaseResult<ResultBean>>(getApplicationContext(), false, new IOnNextListener<BaseResult<ResultBean>>() {
                                @Override
                                public void onNext(BaseResult<ResultBean> resultBean) {

                                }
                            }),map);
                }
            }else {
                if (locationUtil!=null){
                    // On any error code, tracking is restarted if LocationUtil was ever created.
                    locationUtil.reStart();
                }
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    }
    /**
     * 位置消息处理
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mObservable.notifyChanged(msg.obj);
        }
    };
    public void addObserver(Observer observer){
        mObservable.addObserver(observer);
    }
    public void deleteObserver(Observer observer){
        mObservable.deleteObserver(observer);
    }
    /**
     * onBind returns a new instance for each bind. Each one gives in-process clients direct access
     * to this service.
     */
    public final class LocalBinder extends Binder{
        public LocationService getService(){
            return LocationService.this;
        }
    }
    public class MyObservable extends Observable{
        public void notifyChanged(Object o){
            // Observable.notifyObservers does nothing unless the changed flag is set, so it must
            // be set first. The flag is cleared again after delivery.
            setChanged();
            notifyObservers(o);
        }
    }
}
