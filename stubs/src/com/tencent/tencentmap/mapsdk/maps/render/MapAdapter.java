/*
 * Stand-in for MapAdapter of Tencent's map SDK engine: what the hosting map view gives the engine
 * (log settings, storage, engine settings, place names).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.Map;

public interface MapAdapter {
    LogConfig getLogConfig();

    MapStorage getStorage();

    Map<String, String> getEngineConfig();

    AddressResolver getAddressResolver();

    interface LogConfig {
        boolean isEnabled();
    }
}
