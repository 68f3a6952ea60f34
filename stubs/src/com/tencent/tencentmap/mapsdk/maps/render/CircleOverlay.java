/*
 * Stand-in for CircleOverlay of Tencent's map SDK engine: a circle on the map view. Nothing is
 * drawn and nobody reads its geometry back, so it keeps none. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;

public class CircleOverlay extends BaseOverlay {

    public CircleOverlay(MapContext2 mapView) {
    }

    public void setOptions(CircleOptions options) {
    }

    /**
     * Makes the circle's geometry from its options.
     */
    public void build() {
    }

    public void setCircle(Circle circle) {
    }

    public void setCenter(GeoPoint center) {
    }

    public void setRadius(double radius) {
    }
}
