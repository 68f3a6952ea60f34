/*
 * Stand-in for GeoUtil of Tencent's map SDK engine: the engine's world pixels to degrees.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public final class GeoUtil {
    private static final double WORLD = 256.0 * (1 << 20);

    private GeoUtil() {
    }

    /**
     * A point given in level-20 world pixels (x east, y south from the top left corner).
     */
    public static GeoPoint toGeoPoint(double x, double y) {
        double lng = x / WORLD * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD))));
        return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lng * 1E6));
    }
}
