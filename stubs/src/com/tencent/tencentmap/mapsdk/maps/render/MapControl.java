/*
 * Stand-in for MapControl of Tencent's map SDK: moving the camera. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public interface MapControl {
    CameraPosition getCameraPosition();

    void moveCamera(CameraUpdate update);

    void animateCamera(CameraUpdate update, long duration, TencentMap.CancelableCallback callback);

    void stopAnimation();

    void onSurfaceSize(int width, int height);
}
