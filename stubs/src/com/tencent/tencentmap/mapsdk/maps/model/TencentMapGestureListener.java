/*
 * Stand-in for model.TencentMapGestureListener of Tencent's map SDK (tencent-map-vector-sdk). The
 * served 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Told of the user's gestures on the map (the stand-in map takes none). Each returns true if it
 * took the gesture.
 */
public interface TencentMapGestureListener {
    boolean onSingleTap(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onScroll(float distanceX, float distanceY);

    boolean onLongPress(float x, float y);
}
