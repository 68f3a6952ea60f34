/*
 * Stand-in for TencentLocationManager of Tencent's location SDK (TencentLocationSdk). The served
 * SDK 7.2.8 fails to load on a JVM (VerifyError) and its engine is a .dex plus a native library.
 * Plain stand-in for the device: it reports the position set on this machine.
 *
 * Setting: Java system property "stub.location", read again for every fix:
 *
 *     lat,lng[,province,city,district,cityCode[,address]]
 *
 * e.g. -Dstub.location=22.5431,114.0579,广东省,深圳市,福田区,440300,深圳市福田区福中三路
 * Fields left out keep the defaults, a point in Shanghai:
 * 31.2304,121.4737,上海市,上海市,黄浦区,310100,上海市黄浦区人民大道200号
 * The one nearby place (TencentPoi) is named after the address.
 *
 * Each listener gets its first fix at once (posted to its looper) and then one every interval of
 * its request, until removeUpdates.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private static final String[] DEFAULTS = {"31.2304", "121.4737", "上海市", "上海市", "黄浦区", "310100",
            "上海市黄浦区人民大道200号"};

    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();
    private volatile TencentLocation lastKnownLocation;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * The position is reported as set on this machine, whatever coordinate type is asked for.
     */
    public void setCoordinateType(int coordinateType) {
    }

    /**
     * Fixes are delivered on the calling thread's looper (the main looper if it has none).
     *
     * @return 0, success
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper());
    }

    /**
     * A new request for the same listener replaces its old one.
     *
     * @return 0, success
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (handlers) {
            handlers.put(listener, handler);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                TencentLocation location = readLocation(request.getRequestLevel());
                lastKnownLocation = location;
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
                // The listener may have been removed or given a new request meanwhile.
                boolean current;
                synchronized (handlers) {
                    current = handlers.get(listener) == handler;
                }
                if (current && request.getInterval() > 0) {
                    handler.postDelayed(this, request.getInterval());
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler;
        synchronized (handlers) {
            handler = handlers.remove(listener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The last fix delivered to any listener, or null.
     */
    public TencentLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    private static TencentLocation readLocation(int level) {
        String[] fields = DEFAULTS.clone();
        String setting = System.getProperty("stub.location");
        if (setting != null && setting.trim().length() > 0) {
            String[] given = setting.split(",");
            for (int i = 0; i < given.length && i < fields.length; i++) {
                fields[i] = given[i].trim();
            }
        }
        Fix fix = new Fix();
        fix.latitude = Double.parseDouble(fields[0]);
        fix.longitude = Double.parseDouble(fields[1]);
        if (level >= TencentLocationRequest.REQUEST_LEVEL_NAME) {
            fix.address = fields[6];
        }
        if (level >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA) {
            fix.province = fields[2];
            fix.city = fields[3];
            fix.district = fields[4];
            fix.cityCode = fields[5];
        }
        if (level >= TencentLocationRequest.REQUEST_LEVEL_POI) {
            final String name = fields[6];
            List<TencentPoi> pois = new ArrayList<>();
            pois.add(new TencentPoi() {
                @Override
                public String getName() {
                    return name;
                }
            });
            fix.poiList = Collections.unmodifiableList(pois);
        }
        return fix;
    }

    private static class Fix implements TencentLocation {
        private double latitude;
        private double longitude;
        private String address = "";
        private String province = "";
        private String city = "";
        private String district = "";
        private String cityCode = "";
        private List<TencentPoi> poiList = Collections.emptyList();

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getCityCode() {
            return cityCode;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return poiList;
        }
    }
}
