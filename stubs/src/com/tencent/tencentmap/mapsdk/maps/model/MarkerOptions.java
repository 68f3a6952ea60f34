/*
 * Stand-in for model.MarkerOptions of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Where a new marker goes and how it looks (not kept: nothing is drawn); see TencentMap.addMarker.
 */
public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The icon is dropped here, unlike the SDK's MarkerOptions, which keeps it.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /**
     * Point of the icon put on the position, as fractions of its width and height.
     */
    public MarkerOptions anchor(float u, float v) {
        // Both fractions are ignored here; the SDK's MarkerOptions keeps them.
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
