/*
 * Stand-in for model.HeatDataNode of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * A heat map point and its value.
 */
public final class HeatDataNode {
    private final LatLng point;
    private final double value;

    public HeatDataNode(LatLng point, double value) {
        this.point = point;
        this.value = value;
    }

    public LatLng getPoint() {
        return point;
    }

    public double getValue() {
        return value;
    }
}
