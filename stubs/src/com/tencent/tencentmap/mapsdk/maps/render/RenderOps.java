/*
 * Stand-in for RenderOps of Tencent's map SDK engine: how a LineRenderer draws a line. Nothing is
 * drawn, so it keeps nothing. Missing from the tree, and the served SDK's own cannot load here
 * (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.ArrayList;

public class RenderOps {

    public void setColorTexture(String key, String source, int count) {
    }

    public void setArrow(boolean arrow) {
    }

    public void setPoints(ArrayList<GeoPoint> points) {
    }

    public void setWidth(float width) {
    }

    public void setSegmentIndexes(int[] segmentIndexes) {
    }

    public void setColorIndexes(int[] colorIndexes) {
    }

    public void setAlpha(float alpha) {
    }

    public void setTextureName(String textureName) {
    }
}
