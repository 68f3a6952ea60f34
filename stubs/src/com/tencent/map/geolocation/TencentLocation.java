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

    /**
     * Street address; "" below TencentLocationRequest.REQUEST_LEVEL_NAME.
     */
    String getAddress();

    /**
     * Administrative area names and the city's code; "" below REQUEST_LEVEL_ADMIN_AREA.
     */
    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    /**
     * Places near the fix; empty below REQUEST_LEVEL_POI.
     */
    List<TencentPoi> getPoiList();
}
