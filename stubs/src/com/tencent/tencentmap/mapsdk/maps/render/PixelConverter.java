/*
 * Stand-in for PixelConverter of Tencent's map SDK: the heat map's pixel spaces. "Pixels" are
 * world pixels at the map's current level with y growing north; "base" pixels the same at level
 * 20. As a Projection it maps degrees to pixels of the current level. Missing from the tree, and
 * the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class PixelConverter implements Projection {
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
        return new ScreenPoint(GeoUtil.worldX(point.getLongitudeE6()), GeoUtil.WORLD - GeoUtil.worldY(point.getLatitudeE6()));
    }

    /**
     * Where pixel (of the current level) is on the screen.
     */
    public ScreenPoint toScreenPoint(ScreenPoint pixel) {
        return mapView.getProjection().toScreenLocation(fromScreenLocation(pixel));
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
        ScreenPoint base = toBaseCoordinate(pixel);
        return GeoUtil.toGeoPoint(base.x, GeoUtil.WORLD - base.y);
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
