/*
 * Stand-in for TapListener of Tencent's map SDK engine: told of taps on the engine's own map data.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface TapListener {
    void onTap(TapEvent event);
}
