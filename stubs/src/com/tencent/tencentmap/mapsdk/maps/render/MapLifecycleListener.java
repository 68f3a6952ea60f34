/*
 * Stand-in for MapLifecycleListener of Tencent's map SDK engine. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapLifecycleListener {
    void onMapDestroy();
}
