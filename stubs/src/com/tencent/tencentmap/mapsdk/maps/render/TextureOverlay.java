/*
 * Stand-in for TextureOverlay of Tencent's map SDK engine: a bitmap drawn as a GL texture (scale
 * bar, debug marker). Nothing is drawn, so it keeps nothing. Missing from the tree, and the served
 * SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class TextureOverlay {

    public void setup(boolean recycle, Bitmap bitmap, String key, int scale) {
    }

    public void setBitmap(boolean recycle, Bitmap bitmap, String key, int scale) {
    }

    /**
     * Makes the texture of the current bitmap if it has none yet.
     */
    public TextureOverlay prepare(GL10 gl, MapContext2 mapView, boolean force) {
        return this;
    }

    public void draw(GL10 gl) {
    }
}
