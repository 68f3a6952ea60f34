/*
 * Stand-in for MagicSceneBuilder of gplibs' MagicSurfaceView, an OpenGL effect library that is not
 * served to this build (and could not draw on a JVM host). Plain stand-in.
 */
package com.gplibs.magicsurfaceview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MagicSceneBuilder {
    private List<MagicSurface> surfaces = new ArrayList<>();

    public MagicSceneBuilder(MagicSurfaceView surfaceView) {
    }

    public MagicSceneBuilder addSurfaces(MagicSurface... surfaces) {
        this.surfaces.addAll(Arrays.asList(surfaces));
        return this;
    }

    public MagicScene build() {
        return new MagicScene(surfaces);
    }
}
