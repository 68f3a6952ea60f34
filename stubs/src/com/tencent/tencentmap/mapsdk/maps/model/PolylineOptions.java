/*
 * Stand-in for model.PolylineOptions of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: what a new
 * polyline looks like and where it runs. Nobody sets options here, so each is the SDK's default.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    public List<LatLng> getPoints() {
        // Always empty here; the SDK's PolylineOptions returns the points added to it.
        return new ArrayList<>();
    }

    public float getWidth() {
        return 9f;
    }

    public int getColor() {
        return 0xff000000;
    }

    public float getZIndex() {
        return 0f;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isArrow() {
        return false;
    }
}
