/*
 * Stand-in for MagicScene of gplibs' MagicSurfaceView, an OpenGL effect library that is not served
 * to this build (and could not draw on a JVM host). Plain stand-in: the surfaces to render.
 */
package com.gplibs.magicsurfaceview;

import java.util.List;

public class MagicScene {
    private List<MagicSurface> surfaces;

    MagicScene(List<MagicSurface> surfaces) {
        this.surfaces = surfaces;
    }

    List<MagicSurface> getSurfaces() {
        return surfaces;
    }
}
