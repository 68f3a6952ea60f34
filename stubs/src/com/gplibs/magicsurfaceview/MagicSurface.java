/*
 * Stand-in for MagicSurface of gplibs' MagicSurfaceView, an OpenGL effect library that is not
 * served to this build (and could not draw on a JVM host). Plain stand-in: it keeps the updater
 * that drives the effect.
 */
package com.gplibs.magicsurfaceview;

import android.view.View;

public class MagicSurface {
    private MagicSurfaceModelUpdater modelUpdater;

    /**
     * The view whose copy the effect would animate; the stand-in draws nothing.
     */
    public MagicSurface(View view) {
    }

    /**
     * Mesh size of the surface; the stand-in draws no mesh.
     */
    public MagicSurface setGrid(int rows, int cols) {
        return this;
    }

    public MagicSurface setModelUpdater(MagicSurfaceModelUpdater updater) {
        this.modelUpdater = updater;
        return this;
    }

    MagicSurfaceModelUpdater getModelUpdater() {
        return modelUpdater;
    }
}
