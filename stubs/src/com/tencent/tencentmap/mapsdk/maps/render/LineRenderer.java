/*
 * Stand-in for LineRenderer of Tencent's map SDK engine: a line the native map draws (added with
 * MapContext2.getMap().addRenderer). Holds how to draw it; nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class LineRenderer {
    private final Object renderContext;
    private RenderOps options;
    private float zIndex;
    private int beginSegment = -1;
    private int endSegment = -1;

    public LineRenderer(RenderOps options, Object renderContext) {
        this.options = options;
        this.renderContext = renderContext;
    }

    public void setOptions(RenderOps options) {
        this.options = options;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /**
     * Only segments begin..end are drawn in the line's colours.
     */
    public void setSegment(int begin, int end) {
        beginSegment = begin;
        endSegment = end;
    }

    /**
     * Back to the whole line, no running animation.
     */
    public void reset() {
        beginSegment = -1;
        endSegment = -1;
    }
}
