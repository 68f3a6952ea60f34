/*
 * Stand-in for MapLifecycleManager of Tencent's map SDK: the process-wide running state shared by
 * all maps.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class MapLifecycleManager {
    private boolean resumed;
    private boolean started;

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
