/*
 * Stand-in for the marker overlay of Tencent's map SDK engine (its marker code is not among the
 * render files): a marker on the map view, kept with the other overlays by id. Nothing is drawn.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MarkerOverlay extends BaseOverlay {
    private final Marker marker;

    public MarkerOverlay(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
