/*
 * Stand-in for CircleControllerBase of Tencent's map SDK: the base of the circle controller
 * (MapCircleController) CircleProxy forwards to. Missing from the tree, and the served SDK's own
 * cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public abstract class CircleControllerBase {

    abstract Circle addCircle(CircleOptions options, CircleProxy proxy);

    abstract void removeCircle(String id);

    abstract void setCircleCenter(String id, LatLng center);

    abstract void setStrokeColor(String id, int color);

    abstract void setRadius(String id, double radius);

    abstract void setFillColor(String id, int color);

    abstract void setStrokeWidth(String id, float width);

    abstract void setVisible(String id, boolean visible);

    abstract void setZIndex(String id, float zIndex);

    abstract void clearCircles();
}
