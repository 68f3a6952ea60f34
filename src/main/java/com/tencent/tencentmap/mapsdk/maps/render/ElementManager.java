/*
 * Keeps the map's overlay elements in three lists: a bottom layer, a middle layer ordered by
 * zIndex, and a top layer. It draws them in that order each frame and routes taps to them from the
 * topmost down, falling back to an engine hit test. All three lists share the lock on `elements`.
 * draw and dispatchTouch copy the lists under that lock and then work on the copies, so add and
 * remove calls from other threads never change a list while it is being iterated.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.map.lib.gl.JNI;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 元素管理器
 */
public class ElementManager {

    /**
     * Middle layer, kept sorted by ascending zIndex by addElement; its monitor also guards
     * topElements and bottomElements.
     */
    private ArrayList<MapElement> elements;
    private ArrayList<MapElement> topElements;
    private ArrayList<MapElement> bottomElements;

    private MapContext mapContext;

    private TapListener tapListener;

    /**
     * Scratch list reused by draw for each layer's snapshot, so no new list is built per frame;
     * only draw touches it.
     */
    private ArrayList<MapElement> drawBuffer;

    public ElementManager(MapContext mapContext) {
        this.mapContext = mapContext;
        elements = new ArrayList<MapElement>();
        topElements = new ArrayList<MapElement>();
        bottomElements = new ArrayList<MapElement>();
        drawBuffer = new ArrayList<MapElement>();
    }

    /**
     * 增加覆盖物元素，按层级排序
     */
    public void addElement(MapElement me) {
        synchronized (elements) {
            // An element already in the list is ignored. The insertion point is before the first
            // element with a larger zIndex and after the last one with an equal zIndex, so equal
            // zIndexes keep insertion order. Example: zIndexes [1,2,2,5] plus a new 2 gives index
            // 3, after both 2s; if no zIndex is larger, the element is appended.
            if (!elements.contains(me)) {
                int i = 0;
                int index = elements.size();
                while (i < elements.size()) {
                    MapElement tempItem = elements.get(i);
                    if (tempItem.getZIndex() > me.getZIndex()) {
                        index = i;
                        break;
                    } else if (me.getZIndex() == tempItem.getZIndex()) {
                        index = i + 1;
                    }
                    i++;
                }
                elements.add(index, me);
            }

        }
    }

    /**
     * 移除覆盖物元素
     */
    public void removeElement(MapElement me) {
        synchronized (elements) {
            // A render is requested for each list the element was found in, so the removal shows
            // on the next frame.
            if (elements.remove(me)) {
                mapContext.getController().requestRender();
            }
            if (topElements.remove(me)) {
                mapContext.getController().requestRender();
            }
            if (bottomElements.remove(me)) {
                mapContext.getController().requestRender();
            }
        }
    }

    public boolean draw(RenderCanvas renderCanvas, Projection projection) {
        drawBuffer.clear();
        // The bottom layer is drawn first, from a copy taken under the lock, so drawing itself
        // runs without holding it.
        synchronized (elements) {
            drawBuffer.addAll(bottomElements);
        }
        for (MapElement mapElement : drawBuffer) {
            mapElement.draw(renderCanvas, projection);
        }
        drawBuffer.clear();
        synchronized (elements) {
            drawBuffer.addAll(elements);
        }
        // Every ElementLayer in the middle layer is prepared before any middle element is drawn.
        Iterator<MapElement> iter = drawBuffer.iterator();
        while (iter.hasNext()) {
            MapElement mapElement = iter.next();
            if (mapElement instanceof ElementLayer) {
                ((ElementLayer) mapElement).prepareDraw(renderCanvas, projection);
            }
        }

        // The engine's redraw flag is read here, before the middle and top layers draw, and
        // becomes the method's return value.
        boolean needRedraw = mapContext.getEngine().needsRedraw();
        iter = drawBuffer.iterator();
        while (iter.hasNext()) {
            MapElement element = iter.next();
            element.draw(renderCanvas, projection);
        }
        drawBuffer.clear();
        // The top layer is drawn last, over everything else.
        synchronized (elements) {
            drawBuffer.addAll(topElements);
        }

        Iterator<MapElement> iterElement = drawBuffer.iterator();
        while (iterElement.hasNext()) {
            MapElement lastElement = iterElement.next();
            lastElement.draw(renderCanvas, projection);
        }
        return needRedraw;
    }

    /**
     * 通知元素分发触摸事件
     * 
     * @return 事件已处理
     */
    public boolean dispatchTouch(Projection projection, float winx, float winy) {
        ArrayList<MapElement> elementsTmp = null;
        synchronized (elements) {
            // Candidates are gathered in draw order and walked from the end, so the element drawn
            // on top gets the tap first. The first onTap that returns true consumes the tap.
            int size = bottomElements.size() + elements.size() + topElements.size();
            elementsTmp = new ArrayList<MapElement>(size);
            elementsTmp.addAll(bottomElements);
            elementsTmp.addAll(elements);
            elementsTmp.addAll(topElements);
        }
        for (int i = elementsTmp.size() - 1; i >= 0; i--) {
            MapElement element = elementsTmp.get(i);
            if (element.onTap(projection, winx, winy)) {
                return true;
            }
        }

        return handleTap(winx, winy);
    }

    private boolean handleTap(float winx, float winy) {
        if (tapListener != null) {
            // Without a tapListener no hit test is made. Only a result whose type is 1 is
            // reported, as a TapEvent carrying the hit's data and its x/y converted to a GeoPoint;
            // any other result leaves the tap unhandled.
            JNI.TapResult info = mapContext.getEngine().hitTest(winx, winy);
            if (info == null || info.type != 1) {
                return false;
            }

            if (tapListener != null) {
                tapListener.onTap(new TapEvent(info.data, GeoUtil.toGeoPoint(info.x, info.y)));
            }

            return true;
        }
        return false;
    }
}
