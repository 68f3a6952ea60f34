/*
 * Stand-in for GestureRule of Tencent's map SDK: which gestures move the map. All on by default,
 * zooming at the touched point.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class GestureRule {
    private boolean disabled;
    private boolean zoomEnabled = true;
    private boolean zoomAtCenter;
    private boolean tapEnabled = true;
    private boolean scrollEnabled = true;
    private boolean scrollEndEnabled = true;
    private boolean scaleEnabled = true;
    private boolean skewEnabled = true;
    private boolean rotateEnabled = true;

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isZoomAtCenter() {
        return zoomAtCenter;
    }

    public boolean isTapEnabled() {
        return tapEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public boolean isScrollEndEnabled() {
        return scrollEndEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public boolean isSkewEnabled() {
        return skewEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }
}
