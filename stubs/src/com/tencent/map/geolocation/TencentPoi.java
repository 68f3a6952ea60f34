/*
 * Stand-in for TencentPoi of Tencent's location SDK (TencentLocationSdk). The served SDK 7.2.8
 * fails to load on a JVM (VerifyError) and its engine is a .dex plus a native library. Plain
 * stand-in; see TencentLocationManager.
 */
package com.tencent.map.geolocation;

/**
 * A place near the fix.
 */
public interface TencentPoi {
    String getName();
}
