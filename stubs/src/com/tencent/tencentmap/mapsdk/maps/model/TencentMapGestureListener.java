/*
 * Stand-in for model.TencentMapGestureListener of Tencent's map SDK (tencent-map-vector-sdk). The
 * served 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: told
 * of the user's gestures on the map, of which the stand-in map takes none, so it has no callbacks.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
}
