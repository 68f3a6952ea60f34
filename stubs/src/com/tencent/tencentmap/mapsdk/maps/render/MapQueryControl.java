/*
 * Stand-in for MapQueryControl of Tencent's map SDK: questions about the map view. Missing from
 * the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Point;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

public interface MapQueryControl {
    LatLng fromScreenLocation(Point point);

    Point toScreenLocation(LatLng latLng);

    double latitudeToMercator(double latitude);

    VisibleRegion getVisibleRegion();

    View getMapView();

    float getMaxZoomLevel();

    float getMinZoomLevel();
}
