/*
 * Stand-in for TapListener of Tencent's map SDK engine: told of taps on the engine's own map data.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface TapListener {
    void onTap(TapEvent event);
}
