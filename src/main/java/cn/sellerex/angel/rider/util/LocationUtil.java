/*
 * Wraps the Tencent location manager to start periodic location updates for one listener, pause
 * them and resume them. Both constructors get the manager instance, set its coordinate type and
 * start updates at once, so creating an instance already registers the listener. startLocation
 * stores the request it builds, and reStart sends that same request again.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationUtil {
    private Context context;
    private TencentLocationRequest request;
    public TencentLocationManager mLocationManager;
    private TencentLocationListener listener;

    /**
     * 默认Interval 10分钟
     */
    public LocationUtil(Context context, TencentLocationListener listener) {
        this.context = context;
        this.listener = listener;
        initLocation();
    }

    /**
     * 自定义 Interval
     */
    public LocationUtil(Context context, TencentLocationListener listener, long time) {
        this.context = context;
        this.listener = listener;

        initLocation(time);
    }


    private void initLocation() {
        mLocationManager = TencentLocationManager.getInstance(context);
        mLocationManager.setCoordinateType(1);
        // Zero selects the default ten-minute interval in startLocation.
        startLocation(0);
    }

    private void initLocation(long time) {
        mLocationManager = TencentLocationManager.getInstance(context);
        mLocationManager.setCoordinateType(1);
        startLocation(time);
    }

    /**
     * @param time 定位间隔，为0时使用默认的10分钟
     */
    public void startLocation(long time) {
        // The branches differ only in interval: time 30000 polls every 30 s, while 0 gives 600000
        // ms, ten minutes. GPS is off; cached and indoor fixes are allowed.
        if (time != 0) {
            request = TencentLocationRequest
                    .create()
                    .setInterval(time)
                    .setAllowGPS(false)
                    .setAllowCache(true)
                    .setAllowIndoorLocation(true)
                    .setRequestLevel(4);

            mLocationManager.requestLocationUpdates(request, listener);
        } else {
            request = TencentLocationRequest
                    .create()
                    .setInterval(600000)
                    .setAllowGPS(false)
                    .setAllowCache(true)
                    .setAllowIndoorLocation(true)
                    .setRequestLevel(4);
            mLocationManager.requestLocationUpdates(request, listener);
        }
    }

    /**
     * 恢复
     */
    public void reStart() {
        // Reuses the last request from startLocation, keeping its interval.
        mLocationManager.requestLocationUpdates(request, listener);

    }

    /**
     * 暂停
     */
    public void stopLocation() {
        // Removes this listener's updates but keeps request, so reStart can resume with it.
        if (listener != null) {
            mLocationManager.removeUpdates(listener);
        }
    }
}
