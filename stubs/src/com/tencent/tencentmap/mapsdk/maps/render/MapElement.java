/*
 * Stand-in for MapElement of Tencent's map SDK engine: something ElementManager draws and offers
 * taps to. Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapElement {
    float getZIndex();

    void draw(RenderCanvas canvas, Projection projection);

    /**
     * @return true if the element took the tap
     */
    boolean onTap(Projection projection, float x, float y);
}
