/*
 * Stand-in for MapStorage of Tencent's map SDK engine: where the engine keeps its files. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapStorage {
    String getConfigPath();

    String getMapDataPath();

    String getSatellitePath();
}
