/*
 * Stand-in for model.BitmapDescriptor of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * A marker image, here a drawable resource.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
