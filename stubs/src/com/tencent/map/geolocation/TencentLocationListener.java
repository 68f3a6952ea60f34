/*
 * Stand-in for TencentLocationListener of Tencent's location SDK (TencentLocationSdk). The served
 * SDK 7.2.8 fails to load on a JVM (VerifyError) and its engine is a .dex plus a native library.
 * Plain stand-in; see TencentLocationManager.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /**
     * A new fix; error is TencentLocation.ERROR_OK when location holds a position.
     */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /**
     * State changes of the GPS, Wi-Fi and cell sources; the stand-in has none to report.
     */
    void onStatusUpdate(String name, int status, String desc);
}
