/*
 * Stand-in for MapLifecycleListener of Tencent's map SDK engine.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapLifecycleListener {
    void onMapDestroy();
}
