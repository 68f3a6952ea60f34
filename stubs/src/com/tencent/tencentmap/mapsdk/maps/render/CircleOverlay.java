/*
 * Stand-in for CircleOverlay of Tencent's map SDK engine: a circle on the map view (centre,
 * radius in metres, colours). Nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;

public class CircleOverlay extends BaseOverlay {
    private final MapContext2 mapView;
    private Circle circle;
    private GeoPoint center;
    private double radius;

    public CircleOverlay(MapContext2 mapView) {
        this.mapView = mapView;
    }

    public void setOptions(CircleOptions options) {
        center = GeoUtils.toGeoPoint(options.getCenter());
        radius = options.getRadius();
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
    }

    /**
     * Makes the circle's geometry from its options; the stand-in has none to make.
     */
    public void build() {
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }
}
