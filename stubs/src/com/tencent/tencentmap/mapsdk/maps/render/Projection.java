/*
 * Stand-in for the engine-side Projection of Tencent's map SDK: screen pixels to degrees and back.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface Projection {
    GeoPoint fromScreenLocation(ScreenPoint point);

    ScreenPoint toScreenLocation(GeoPoint point);

    GeoPoint screenToGeo(ScreenPoint point);

    /**
     * Web Mercator northing of the latitude, in metres.
     */
    double latitudeToMercator(double latitude);

    /**
     * Metres on the ground one screen pixel covers at the latitude.
     */
    double metersPerPixel(double latitude);
}
