/*
 * Stand-in for ProjectionUtils of Tencent's map SDK. Missing from the tree, and the served SDK's
 * own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public final class ProjectionUtils {

    public static ScreenPoint geoToScreen(Projection projection, GeoPoint geoPoint) {
        return projection.toScreenLocation(geoPoint);
    }
}
