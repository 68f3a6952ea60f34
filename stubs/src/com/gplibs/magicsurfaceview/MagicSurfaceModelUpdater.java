/*
 * Stand-in for MagicSurfaceModelUpdater of gplibs' MagicSurfaceView, an OpenGL effect library that
 * is not served to this build (and could not draw on a JVM host). Plain stand-in: it only keeps
 * its listeners; the stand-in MagicSurfaceView starts and ends the effect at once.
 */
package com.gplibs.magicsurfaceview;

import java.util.ArrayList;
import java.util.List;

public class MagicSurfaceModelUpdater {
    private List<MagicUpdaterListener> listeners = new ArrayList<>();

    public void addListener(MagicUpdaterListener listener) {
        listeners.add(listener);
    }

    void notifyStart() {
        for (MagicUpdaterListener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
    }

    void notifyStop() {
        for (MagicUpdaterListener listener : new ArrayList<>(listeners)) {
            listener.onStop();
        }
    }
}
