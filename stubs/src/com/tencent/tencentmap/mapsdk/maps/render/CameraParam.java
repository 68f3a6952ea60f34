/*
 * Stand-in for the camera parameters of Tencent's map SDK: what a CameraUpdate asks for, read by
 * MapViewDelegate. type: 0 zoom in, 1 zoom out, 2 scroll, 3 zoom to a level, 4 zoom by, 5 zoom at
 * a point, 6 camera position, 7 move to a point, 8 point and level, 9 bounds with padding, 10
 * bounds in a given size with padding, 11 bounds with per-side paddings, 12 rotate and skew.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraParam {
    public int type;
    public float scrollX;
    public float scrollY;
    public float zoomLevel;
    public float zoomAmount;
    public float zoomAtAmount;
    public Point zoomFocus;
    public CameraPosition cameraPosition;
    public LatLng target;
    public LatLng zoomTarget;
    public float zoomTargetLevel;
    public LatLngBounds bounds;
    public int boundsPadding;
    public LatLngBounds paddedBounds;
    public int padding;
    public int padLeft;
    public int padRight;
    public int padTop;
    public int padBottom;
    public float rotate;
    public float skew;

    public CameraParam(int type) {
        this.type = type;
    }
}
