/*
 * Stand-in for model.Polyline of Tencent's map SDK (tencent-map-vector-sdk). The served 4.3.9.9
 * loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a line on the map,
 * made by the SDK's MapPolylineDelegate. Nothing is drawn and nobody changes or removes it here,
 * so it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.PolylineController;

public final class Polyline {

    public Polyline(PolylineOptions options, PolylineController controller, String id) {
    }
}
