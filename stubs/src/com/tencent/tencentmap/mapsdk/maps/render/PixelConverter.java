/*
 * Stand-in for PixelConverter of Tencent's map SDK: the heat map's pixel spaces. "Pixels" are
 * world pixels at the map's current level with y growing north; "base" pixels the same at level
 * 20. As a Projection it maps degrees to pixels of the current level.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class PixelConverter implements Projection {
    private static final double WORLD = 256.0 * (1 << MapParam.MAX_LEVEL);

    private final MapContext2 mapView;

    public PixelConverter(MapContext2 mapView) {
        this.mapView = mapView;
    }

    private int level() {
        return mapView.getMapController().getZoomLevel();
    }

    /**
     * Level-20 pixels of the point.
     */
    static ScreenPoint toBase(GeoPoint point) {
        double sin = Math.sin(Math.toRadians(point.getLatitudeE6() / 1E6));
        double x = (point.getLongitudeE6() / 1E6 / 360 + 0.5) * WORLD;
        double y = (0.5 + Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
        return new ScreenPoint(x, y);
    }

    private static GeoPoint fromBase(double x, double y) {
        double lng = x / WORLD * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (2 * y / WORLD - 1))));
        return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lng * 1E6));
    }

    /**
     * Where pixel (of the current level) is on the screen.
     */
    public ScreenPoint toScreenPoint(ScreenPoint pixel) {
        double toBase = 1 / getScaleForZoom(level());
        return mapView.getProjection().toScreenLocation(fromBase(pixel.x * toBase, pixel.y * toBase));
    }

    public ScreenPoint toBaseCoordinate(ScreenPoint pixel) {
        double toBase = 1 / getScaleForZoom(level());
        return new ScreenPoint(pixel.x * toBase, pixel.y * toBase);
    }

    public Projection getProjection() {
        return this;
    }

    /**
     * Pixels of that level per level-20 pixel.
     */
    public double getScaleForZoom(int zoom) {
        return Math.pow(2, zoom - MapParam.MAX_LEVEL);
    }

    @Override
    public ScreenPoint toScreenLocation(GeoPoint point) {
        ScreenPoint base = toBase(point);
        double scale = getScaleForZoom(level());
        return new ScreenPoint(base.x * scale, base.y * scale);
    }

    @Override
    public GeoPoint fromScreenLocation(ScreenPoint pixel) {
        double toBase = 1 / getScaleForZoom(level());
        return fromBase(pixel.x * toBase, pixel.y * toBase);
    }

    @Override
    public GeoPoint screenToGeo(ScreenPoint pixel) {
        return fromScreenLocation(pixel);
    }

    @Override
    public double latitudeToMercator(double latitude) {
        return mapView.getProjection().latitudeToMercator(latitude);
    }

    @Override
    public double metersPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / (256 * Math.pow(2, level()));
    }
}
