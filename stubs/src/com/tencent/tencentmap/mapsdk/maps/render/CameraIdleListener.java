/*
 * Stand-in for CameraIdleListener of Tencent's map SDK engine: told when the camera came to rest.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface CameraIdleListener {
    void onCameraIdle();
}
