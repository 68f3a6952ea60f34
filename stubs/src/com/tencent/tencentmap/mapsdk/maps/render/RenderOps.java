/*
 * Stand-in for RenderOps of Tencent's map SDK engine: how a LineRenderer draws a line.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.ArrayList;

public class RenderOps {
    String colorTextureKey;
    String colorTextureSource;
    int colorCount;
    boolean arrow;
    ArrayList<GeoPoint> points;
    float width;
    int[] segmentIndexes;
    int[] colorIndexes;
    float alpha = 1f;
    String textureName;

    public void setColorTexture(String key, String source, int count) {
        colorTextureKey = key;
        colorTextureSource = source;
        colorCount = count;
    }

    public void setArrow(boolean arrow) {
        this.arrow = arrow;
    }

    public void setPoints(ArrayList<GeoPoint> points) {
        this.points = points;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setSegmentIndexes(int[] segmentIndexes) {
        this.segmentIndexes = segmentIndexes;
    }

    public void setColorIndexes(int[] colorIndexes) {
        this.colorIndexes = colorIndexes;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setTextureName(String textureName) {
        this.textureName = textureName;
    }
}
