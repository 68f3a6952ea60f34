/*
 * Stand-in for MapContext of Tencent's map SDK engine: what the engine's parts reach each other
 * through (MapEngine implements it). Missing from the tree, and the served SDK's own cannot load
 * here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Rect;

public interface MapContext {
    ActionDispatcher getController();

    MapView getMapView();

    MapParam getMapState();

    ElementManager getElementManager();

    NativeEngine getEngine();

    Projection getProjection();

    Rect getViewport();
}
