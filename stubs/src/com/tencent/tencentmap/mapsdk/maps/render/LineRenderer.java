/*
 * Stand-in for LineRenderer of Tencent's map SDK engine: a line the native map draws (added with
 * MapContext2.getMap().addRenderer). Nothing is drawn, so it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class LineRenderer {

    public LineRenderer(RenderOps options, Object renderContext) {
    }

    public void setOptions(RenderOps options) {
    }

    public void setZIndex(float zIndex) {
    }

    /**
     * Only segments begin..end are drawn in the line's colours.
     */
    public void setSegment(int begin, int end) {
    }

    /**
     * Back to the whole line, no running animation.
     */
    public void reset() {
    }
}
