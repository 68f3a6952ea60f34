/*
 * Stand-in for the engine's touch listener of Tencent's map SDK (overlays such as HeatMapLayer
 * register one with ActionDispatcher). Missing from the tree, and the served SDK's own cannot load
 * here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapTouchListener {
    boolean onTouchEvent(float x, float y);

    boolean onFling();
}
