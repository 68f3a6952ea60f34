/*
 * Stand-in for TextureOverlay of Tencent's map SDK engine: a bitmap drawn as a GL texture (scale
 * bar, debug marker). Holds the bitmap and its texture name; nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;

import com.tencent.map.lib.gl.GlUtil;

import javax.microedition.khronos.opengles.GL10;

public class TextureOverlay {
    private Bitmap bitmap;
    private String key;
    private String loadedKey;
    private int textureId;
    private boolean recycle;
    private int scale = 1;

    public void setup(boolean recycle, Bitmap bitmap, String key, int scale) {
        setBitmap(recycle, bitmap, key, scale);
    }

    public void setBitmap(boolean recycle, Bitmap bitmap, String key, int scale) {
        this.recycle = recycle;
        this.bitmap = bitmap;
        this.key = key;
        this.scale = scale;
    }

    /**
     * Makes the texture of the current bitmap if it has none yet.
     */
    public TextureOverlay prepare(GL10 gl, MapContext2 mapView, boolean force) {
        if (bitmap != null && (force || key == null || !key.equals(loadedKey))) {
            textureId = GlUtil.loadTexture(gl, bitmap);
            loadedKey = key;
        }
        return this;
    }

    public void draw(GL10 gl) {
    }
}
