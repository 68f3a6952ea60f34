/*
 * Stand-in for model.VisibleRegion of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: the four
 * corners of the map view on the map ("near" is the bottom edge) and their bounds, as the SDK's
 * MapViewDelegate works them out; nobody reads them here, so it keeps none.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class VisibleRegion {

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
    }
}
