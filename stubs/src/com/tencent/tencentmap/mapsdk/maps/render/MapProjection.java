/*
 * Stand-in for MapProjection of Tencent's map SDK engine: screen pixels of a camera (MapParam) to
 * degrees and back, in Web Mercator. Skew is not drawn, so it is left out. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Point;

public class MapProjection implements Projection {
    private static final double EARTH_RADIUS = 6378137.0;

    private final MapParam param;

    public MapProjection(MapParam param, MapContext context) {
        this.param = param;
    }

    public static Point toScreenPoint(MapParam param, GeoPoint geo) {
        ScreenPoint point = toScreen(param, geo);
        return new Point((int) Math.round(point.x), (int) Math.round(point.y));
    }

    private static ScreenPoint toScreen(MapParam param, GeoPoint geo) {
        GeoPoint center = param.getCenter();
        double dx = (GeoUtil.worldX(geo.getLongitudeE6()) - GeoUtil.worldX(center.getLongitudeE6())) * param.getScale();
        double dy = (GeoUtil.worldY(geo.getLatitudeE6()) - GeoUtil.worldY(center.getLatitudeE6())) * param.getScale();
        double angle = Math.toRadians(-param.getRotate());
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new ScreenPoint(anchorX(param) + x, anchorY(param) + y);
    }

    private static GeoPoint toGeo(MapParam param, double screenX, double screenY) {
        double angle = Math.toRadians(param.getRotate());
        double x = screenX - anchorX(param);
        double y = screenY - anchorY(param);
        double dx = (x * Math.cos(angle) - y * Math.sin(angle)) / param.getScale();
        double dy = (x * Math.sin(angle) + y * Math.cos(angle)) / param.getScale();
        GeoPoint center = param.getCenter();
        return GeoUtil.toGeoPoint(GeoUtil.worldX(center.getLongitudeE6()) + dx, GeoUtil.worldY(center.getLatitudeE6()) + dy);
    }

    private static double anchorX(MapParam param) {
        return param.getWidth() * (0.5 + param.getCenterOffsetX());
    }

    private static double anchorY(MapParam param) {
        return param.getHeight() * (0.5 + param.getCenterOffsetY());
    }

    @Override
    public GeoPoint fromScreenLocation(ScreenPoint point) {
        return toGeo(param, point.x, point.y);
    }

    @Override
    public ScreenPoint toScreenLocation(GeoPoint point) {
        return toScreen(param, point);
    }

    @Override
    public GeoPoint screenToGeo(ScreenPoint point) {
        return fromScreenLocation(point);
    }

    @Override
    public double latitudeToMercator(double latitude) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    @Override
    public double metersPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS / (GeoUtil.WORLD * param.getScale());
    }
}
