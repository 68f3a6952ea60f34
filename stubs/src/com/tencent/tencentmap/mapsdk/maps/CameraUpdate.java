/*
 * Stand-in for CameraUpdate of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding the change's parameters, which the SDK's MapViewDelegate reads.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.render.CameraParam;

/**
 * A change of the camera, made by CameraUpdateFactory.
 */
public final class CameraUpdate {
    private final CameraParam params;

    CameraUpdate(CameraParam params) {
        this.params = params;
    }

    public CameraParam getParams() {
        return params;
    }
}
