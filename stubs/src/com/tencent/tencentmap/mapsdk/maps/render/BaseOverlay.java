/*
 * Stand-in for BaseOverlay of Tencent's map SDK engine: an overlay the map view keeps by id
 * (polylines, polygons, circles, heat maps, markers), with the style its subclasses read. Nothing
 * is drawn, so colours and strokes the subclasses do not read are not kept. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public abstract class BaseOverlay {
    private static final AtomicInteger lastId = new AtomicInteger();

    private final String id = getClass().getSimpleName() + lastId.incrementAndGet();
    protected boolean visible = true;
    protected float zIndex;
    protected float width;
    protected float borderWidth;
    protected int lineColor;

    public String getId() {
        return id;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setColor(int color) {
        lineColor = color;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFillColor(int color) {
    }

    public void setStrokeColor(int color) {
    }

    public void setStrokeWidth(float width) {
    }

    /**
     * Below this camera zoom the overlay is not shown.
     */
    public void setMinZoom(float zoom) {
    }

    /**
     * Brings what the renderer holds up to date with the overlay's state.
     */
    public void refresh() {
    }

    public void destroy() {
    }

    public void draw(GL10 gl) {
    }

    public void drawFrame(GL10 gl) {
    }

    /**
     * Asks for the overlay to be drawn again.
     */
    public void requestRedraw() {
    }

    /**
     * Whether the overlay covers the screen point.
     */
    public boolean hitTest(float x, float y) {
        return false;
    }

    /**
     * Whether the overlay changes between frames by itself.
     */
    public boolean isDynamic() {
        return false;
    }
}
