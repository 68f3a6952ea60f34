/*
 * Stand-in for GestureRule of Tencent's map SDK: which gestures move the map. The default rule:
 * all on, zooming at the touched point. Missing from the tree, and the served SDK's own cannot
 * load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class GestureRule {

    public boolean isDisabled() {
        return false;
    }

    public boolean isZoomEnabled() {
        return true;
    }

    public boolean isZoomAtCenter() {
        return false;
    }

    public boolean isTapEnabled() {
        return true;
    }

    public boolean isScrollEnabled() {
        return true;
    }

    public boolean isScrollEndEnabled() {
        return true;
    }

    public boolean isScaleEnabled() {
        return true;
    }

    public boolean isSkewEnabled() {
        return true;
    }

    public boolean isRotateEnabled() {
        return true;
    }
}
