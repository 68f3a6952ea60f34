/*
 * Stand-in for TencentLocationRequest of Tencent's location SDK (TencentLocationSdk). The served
 * SDK 7.2.8 fails to load on a JVM (VerifyError) and its engine is a .dex plus a native library.
 * Plain stand-in; see TencentLocationManager.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    /** Position only. */
    public static final int REQUEST_LEVEL_GEO = 0;
    /** Adds the address. */
    public static final int REQUEST_LEVEL_NAME = 1;
    /** Adds province, city, district and city code. */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    /** Adds nearby places. */
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_GEO;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /**
     * Milliseconds between fixes.
     */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    /**
     * Source choices; the stand-in's one source is the machine setting, whatever they say.
     */
    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        return this;
    }

    public TencentLocationRequest setAllowIndoorLocation(boolean allowIndoorLocation) {
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
