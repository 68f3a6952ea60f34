/*
 * Stand-in for GeoUtil of Tencent's map SDK engine: degrees to the engine's world pixels and back.
 * World pixels are Web Mercator pixels at level 20, x east and y south from the top left corner.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public final class GeoUtil {
    static final double WORLD = 256.0 * (1 << MapParam.MAX_LEVEL);

    static double worldX(int longitudeE6) {
        return (longitudeE6 / 1E6 / 360 + 0.5) * WORLD;
    }

    static double worldY(int latitudeE6) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitudeE6 / 1E6))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
    }

    public static GeoPoint toGeoPoint(double x, double y) {
        double lng = x / WORLD * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD))));
        return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lng * 1E6));
    }
}
