/*
 * Stand-in for MapStateListener of Tencent's map SDK engine: told when the camera changed. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapStateListener {
    void onMapMoved();

    void onTransformChanged(MapParam.ChangeType changeType);

    /**
     * @param angle degrees turned since the last call
     */
    void onRotate(double angle);
}
