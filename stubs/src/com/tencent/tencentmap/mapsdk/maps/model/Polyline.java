/*
 * Stand-in for model.Polyline of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a line on
 * the map, changed through the SDK's PolylineController under its overlay id.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.PolylineController;

public final class Polyline {
    private final PolylineOptions options;
    private final PolylineController controller;
    private final String id;

    public Polyline(PolylineOptions options, PolylineController controller, String id) {
        this.options = options;
        this.controller = controller;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        controller.removePolyline(id);
    }
}
