/*
 * Stand-in for MapAdapter of Tencent's map SDK engine: what the hosting map view gives the engine
 * (log settings, storage, engine settings, place names). Missing from the tree, and the served
 * SDK's own cannot load here (native engine).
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
