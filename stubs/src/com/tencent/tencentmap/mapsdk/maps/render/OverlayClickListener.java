/*
 * Stand-in for OverlayClickListener of Tencent's map SDK: told when an overlay of the class it is
 * registered for (MapContext2.setOverlayClickListener) is clicked. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface OverlayClickListener {
    /**
     * @return true if the click was handled
     */
    boolean onOverlayClick(BaseOverlay overlay, boolean fromGesture, GeoPoint point);
}
