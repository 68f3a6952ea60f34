/*
 * Stand-in for model.CircleOptions of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * What a new circle looks like: centre, radius in metres, colours.
 */
public final class CircleOptions {
    private LatLng center;
    private double radius;
    private int fillColor = 0x33000000;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 1f;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
