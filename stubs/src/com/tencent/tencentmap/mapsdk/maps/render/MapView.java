/*
 * Stand-in for the engine-side MapView of Tencent's map SDK: the surface view the map is drawn on,
 * which turns touches into gestures for its GestureListeners. The stand-in holds the listeners
 * and draws nothing; MapContext2 is this view.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends SurfaceView {
    protected final List<GestureListener> gestureListeners = new CopyOnWriteArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public void addGestureListener(GestureListener listener) {
        if (!gestureListeners.contains(listener)) {
            gestureListeners.add(listener);
        }
    }

    public void removeGestureListener(GestureListener listener) {
        gestureListeners.remove(listener);
    }
}
