/*
 * Stand-in for CameraUpdate of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * A change of the camera, made by CameraUpdateFactory.
 */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /**
     * The camera after this change, for a map view of the given size (0 before layout).
     */
    abstract CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight);
}
