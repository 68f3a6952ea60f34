/*
 * Stand-in for ElementLayer of Tencent's map SDK engine: an element that prepares itself before
 * the elements of its pass draw. Missing from the tree, and the served SDK's own cannot load here
 * (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface ElementLayer extends MapElement {
    void prepareDraw(RenderCanvas canvas, Projection projection);
}
