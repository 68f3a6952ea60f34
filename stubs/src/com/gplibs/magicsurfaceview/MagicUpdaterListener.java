/*
 * Stand-in for MagicUpdaterListener of gplibs' MagicSurfaceView, an OpenGL effect library that is
 * not served to this build (and could not draw on a JVM host). Plain stand-in.
 */
package com.gplibs.magicsurfaceview;

/**
 * Told when an updater's effect starts and when it has finished.
 */
public interface MagicUpdaterListener {
    void onStart();

    void onStop();
}
