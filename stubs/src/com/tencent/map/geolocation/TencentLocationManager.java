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
 * Each listener gets its first fix at once (posted to the calling thread's looper) and then one
 * every interval of its request, until removeUpdates.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;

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

    /**
     * The context is ignored in this stub, unlike the SDK, which needs it to reach the device's
     * location services.
     */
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
     * A new request for the same listener replaces its old one.
     *
     * @return 0, success
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        final Handler handler = new Handler();
        synchronized (handlers) {
            handlers.put(listener, handler);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                lastKnownLocation = readLocation();
                listener.onLocationChanged(lastKnownLocation, TencentLocation.ERROR_OK, "OK");
                // The listener may have been removed or given a new request meanwhile.
                synchronized (handlers) {
                    if (handlers.get(listener) == handler) {
                        handler.postDelayed(this, request.getInterval());
                    }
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

    private static TencentLocation readLocation() {
        final String[] fields = DEFAULTS.clone();
        String setting = System.getProperty("stub.location");
        if (setting != null && setting.trim().length() > 0) {
            String[] given = setting.split(",");
            for (int i = 0; i < given.length && i < fields.length; i++) {
                fields[i] = given[i].trim();
            }
        }
        return new TencentLocation() {
            @Override
            public double getLatitude() {
                return Double.parseDouble(fields[0]);
            }

            @Override
            public double getLongitude() {
                return Double.parseDouble(fields[1]);
            }

            @Override
            public String getAddress() {
                return fields[6];
            }

            @Override
            public String getProvince() {
                return fields[2];
            }

            @Override
            public String getCity() {
                return fields[3];
            }

            @Override
            public String getCityCode() {
                return fields[5];
            }

            @Override
            public String getDistrict() {
                return fields[4];
            }

            @Override
            public List<TencentPoi> getPoiList() {
                return Collections.<TencentPoi>singletonList(new TencentPoi() {
                    @Override
                    public String getName() {
                        return fields[6];
                    }
                });
            }
        };
    }
}
