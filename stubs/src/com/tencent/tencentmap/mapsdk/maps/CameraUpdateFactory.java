/*
 * Stand-in for CameraUpdateFactory of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in: it fills the camera parameters (CameraParam types) MapViewDelegate acts on.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.render.CameraParam;

public final class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        CameraParam params = new CameraParam(3);
        params.zoomLevel = zoom;
        return new CameraUpdate(params);
    }

    /**
     * Centres the bounds at the largest zoom at which they fit in the map view less padding on
     * each side. The SDK fits into the map view's own size: width and height are not used.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        CameraParam params = new CameraParam(10);
        params.paddedBounds = bounds;
        params.padding = padding;
        return new CameraUpdate(params);
    }
}
