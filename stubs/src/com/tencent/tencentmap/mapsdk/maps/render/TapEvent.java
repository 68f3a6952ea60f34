/*
 * Stand-in for TapEvent of Tencent's map SDK engine: what was tapped and where. The stand-in
 * engine reports no taps and no listener reads one, so it keeps nothing. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class TapEvent {

    public TapEvent(String data, GeoPoint point) {
    }
}
