/*
 * Stand-in for model.Polygon of Tencent's map SDK (tencent-map-vector-sdk). The served 4.3.9.9
 * loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a polygon on the map,
 * made by the SDK's MapPolygonDelegate. Nothing is drawn and nobody changes or removes it here, so
 * it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.PolygonController;

public final class Polygon {

    public Polygon(PolygonOptions options, PolygonController controller, String id) {
    }
}
