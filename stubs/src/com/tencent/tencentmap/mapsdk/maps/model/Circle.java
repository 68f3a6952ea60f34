/*
 * Stand-in for model.Circle of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a circle on
 * the map, changed through the SDK's CircleProxy under its overlay id.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.CircleProxy;

public final class Circle {
    private final CircleOptions options;
    private final CircleProxy proxy;
    private final String id;

    public Circle(CircleOptions options, CircleProxy proxy, String id) {
        this.options = options;
        this.proxy = proxy;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        proxy.removeCircle(id);
    }
}
