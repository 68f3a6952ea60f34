/*
 * Stand-in for model.Circle of Tencent's map SDK (tencent-map-vector-sdk). The served 4.3.9.9
 * loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a circle on the map,
 * made by the SDK's MapCircleController. Nothing is drawn and nobody changes or removes it here,
 * so it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.CircleProxy;

public final class Circle {

    public Circle(CircleOptions options, CircleProxy proxy, String id) {
    }
}
