/*
 * Stand-in for GestureListener of Tencent's map SDK engine: what the map view's gesture detector
 * reports (MapGestureListener handles them). Each returns true if it took the gesture. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.PointF;

public abstract class GestureListener {

    public abstract boolean onDown(float x, float y);

    public abstract boolean onUp(float x, float y);

    public abstract boolean onSingleTap(float x, float y);

    public abstract boolean onDoubleTap(float x, float y);

    public abstract boolean onLongPress(float x, float y);

    public abstract boolean onLongPressUp(float x, float y);

    public abstract boolean onScroll(float dx, float dy);

    public abstract boolean onScrollEnd();

    public abstract boolean onFling(float vx, float vy);

    public abstract boolean onFlingCancel();

    public abstract boolean onZoomBegin(float anchorX, float anchorY);

    public abstract boolean onZoom(float anchorX, float anchorY);

    public abstract boolean onTwoFingerTap();

    public abstract boolean onScale(PointF focus0, PointF focus1, double span0, double span1);

    public abstract boolean onSkew(float skew);

    public abstract boolean onRotate(PointF focus0, PointF focus1, float degrees);
}
