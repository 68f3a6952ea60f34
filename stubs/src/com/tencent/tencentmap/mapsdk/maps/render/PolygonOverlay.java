/*
 * Stand-in for PolygonOverlay of Tencent's map SDK engine: a polygon on the map view. Nothing is
 * drawn and nobody reads its geometry back, so it keeps none. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;

public class PolygonOverlay extends BaseOverlay {

    public PolygonOverlay(MapContext2 mapView) {
    }

    public void applyOptions(PolygonOptions options) {
    }

    public void setGeoPoints(ArrayList<GeoPoint> points) {
    }
}
