/*
 * Stand-in for MapLifecycleManager of Tencent's map SDK: the process-wide running state shared by
 * all maps. The stand-in engine has no threads to run or stop. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class MapLifecycleManager {

    public void resume() {
    }

    public void pause() {
    }

    public void start() {
    }

    public void stop() {
    }
}
