/*
 * Stand-in for PolylineDelegate of Tencent's map SDK: the base of the polyline delegate
 * (MapPolylineDelegate) PolylineController forwards to. Missing from the tree, and the served
 * SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

public abstract class PolylineDelegate {

    abstract Polyline addPolyline(PolylineOptions options, PolylineController controller);

    abstract void removePolyline(String id);

    abstract void setColor(String id, int color);

    abstract void setColors(String id, int[] colors, int[] indexes);

    abstract void setColorRange(String id, int index, int length);

    abstract void setGeodesic(String id, boolean geodesic);

    abstract void setPoints(String id, List<LatLng> points);

    abstract void clearPoints(String id);

    abstract void setVisible(String id, boolean visible);

    abstract void setArrow(String id, boolean arrow);

    abstract void setWidth(String id, float width);

    abstract void setZIndex(String id, float zIndex);

    abstract void setTexture(String id, String textureName);

    abstract void setOnPolylineClickListener(TencentMap.OnPolylineClickListener listener);

    abstract void clear();
}
