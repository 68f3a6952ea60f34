/*
 * Stand-in for MagicSurfaceView of gplibs' MagicSurfaceView, an OpenGL effect library (a
 * GLSurfaceView) that is not served to this build and could not draw on a JVM host. Plain
 * stand-in: an empty view; render() starts and ends each surface's effect at once, calling the
 * updaters' listeners (onStart, then onStop) from this view's message queue unless release()
 * came first.
 */
package com.gplibs.magicsurfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MagicSurfaceView extends View {
    private MagicScene scene;

    public MagicSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render(final MagicScene scene) {
        this.scene = scene;
        for (MagicSurface surface : scene.getSurfaces()) {
            final MagicSurfaceModelUpdater updater = surface.getModelUpdater();
            if (updater == null) {
                continue;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    // A scene released before its turn is not played.
                    if (MagicSurfaceView.this.scene != scene) {
                        return;
                    }
                    updater.notifyStart();
                    updater.notifyStop();
                }
            });
        }
    }

    public void release() {
        scene = null;
    }
}
