/*
 * Stand-in for TapEvent of Tencent's map SDK engine: what was tapped and where.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class TapEvent {
    public final String data;
    public final GeoPoint point;

    public TapEvent(String data, GeoPoint point) {
        this.data = data;
        this.point = point;
    }
}
