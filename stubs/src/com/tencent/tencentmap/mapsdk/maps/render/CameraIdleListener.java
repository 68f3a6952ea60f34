/*
 * Stand-in for CameraIdleListener of Tencent's map SDK engine: told when the camera came to rest.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface CameraIdleListener {
    void onCameraIdle();
}
