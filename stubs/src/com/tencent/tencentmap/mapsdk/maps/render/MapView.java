/*
 * Stand-in for the engine-side MapView of Tencent's map SDK: the surface view the map is drawn on,
 * which turns touches into gestures for its GestureListeners. The stand-in draws nothing and takes
 * no touches, so it keeps no listeners; MapContext2 is this view. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.view.SurfaceView;

public class MapView extends SurfaceView {

    public MapView(Context context) {
        super(context);
    }

    public void addGestureListener(GestureListener listener) {
    }

    public void removeGestureListener(GestureListener listener) {
    }
}
