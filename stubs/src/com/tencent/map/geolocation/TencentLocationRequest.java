/*
 * Stand-in for TencentLocationRequest of Tencent's location SDK (TencentLocationSdk). The served
 * SDK 7.2.8 fails to load on a JVM (VerifyError) and its engine is a .dex plus a native library.
 * Plain stand-in; see TencentLocationManager.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10000;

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

    /**
     * What a fix holds and where it comes from: the stand-in's fixes hold everything (address,
     * areas, a nearby place) and come from the machine setting, whatever these say.
     */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        return this;
    }

    public TencentLocationRequest setAllowIndoorLocation(boolean allowIndoorLocation) {
        return this;
    }

    long getInterval() {
        return interval;
    }
}
