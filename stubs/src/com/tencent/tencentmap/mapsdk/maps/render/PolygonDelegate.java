/*
 * Stand-in for PolygonDelegate of Tencent's map SDK: the base of the polygon delegate
 * (MapPolygonDelegate) PolygonController forwards to. Missing from the tree, and the served SDK's
 * own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.List;

public abstract class PolygonDelegate {

    abstract Polygon addPolygon(PolygonOptions options, PolygonController controller);

    abstract void removePolygon(String id);

    abstract void setFillColor(String id, int color);

    abstract void setPoints(String id, List<LatLng> points);

    abstract void setStrokeColor(String id, int color);

    abstract void setStrokeWidth(String id, float width);

    abstract void setVisible(String id, boolean visible);

    abstract void setZIndex(String id, float zIndex);

    abstract void clear();
}
