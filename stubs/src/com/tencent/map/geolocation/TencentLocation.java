/*
 * Stand-in for TencentLocation of Tencent's location SDK (TencentLocationSdk). The served SDK
 * 7.2.8 fails to load on a JVM (VerifyError) and its engine is a .dex plus a native library.
 * Plain stand-in; see TencentLocationManager for where the values come from.
 */
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getAddress();

    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    /**
     * Places near the fix.
     */
    List<TencentPoi> getPoiList();
}
