/*
 * Stand-in for model.BitmapDescriptor of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in: a marker image, which nothing draws, so it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
