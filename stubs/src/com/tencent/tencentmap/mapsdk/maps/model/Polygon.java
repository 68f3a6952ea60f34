/*
 * Stand-in for model.Polygon of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a polygon on
 * the map, changed through the SDK's PolygonController under its overlay id.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.PolygonController;

public final class Polygon {
    private final PolygonOptions options;
    private final PolygonController controller;
    private final String id;

    public Polygon(PolygonOptions options, PolygonController controller, String id) {
        this.options = options;
        this.controller = controller;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        controller.removePolygon(id);
    }
}
