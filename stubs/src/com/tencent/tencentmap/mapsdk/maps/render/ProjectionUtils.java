/*
 * Stand-in for ProjectionUtils of Tencent's map SDK.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public final class ProjectionUtils {

    private ProjectionUtils() {
    }

    public static ScreenPoint geoToScreen(Projection projection, GeoPoint geoPoint) {
        return projection.toScreenLocation(geoPoint);
    }
}
