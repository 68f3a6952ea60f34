/*
 * Stand-in for MapAction of Tencent's map SDK engine: work ActionDispatcher runs once per frame
 * until onUpdate says it is done. One made from a Runnable runs it once; type 3 moves the camera
 * by values[0], values[1] pixels on each frame it is not done.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class MapAction {
    public int type;
    public double[] values;
    private Runnable runnable;

    public MapAction(Runnable runnable) {
        this.runnable = runnable;
    }

    public MapAction(int type, double[] values) {
        this.type = type;
        this.values = values;
    }

    /**
     * One frame of the action.
     *
     * @return true when it is done
     */
    public boolean onUpdate() {
        if (runnable != null) {
            runnable.run();
        }
        return true;
    }

    /**
     * Called once when the action is done or stopped.
     */
    public void onStop() {
    }
}
