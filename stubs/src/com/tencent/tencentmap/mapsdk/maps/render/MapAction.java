/*
 * Stand-in for MapAction of Tencent's map SDK engine: work ActionDispatcher runs once per frame
 * until onUpdate says it is done. One made from a Runnable runs it once; type and values say what
 * a subclass does (MapAnimation, a gesture's fling). Missing from the tree, and the served SDK's
 * own cannot load here (native engine).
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
