/*
 * Stand-in for HeatTile of Tencent's map SDK: one 256-px heat map tile (x, y with y growing north,
 * at a zoom level), its bitmap and texture name. Nothing is drawn, so a tile never gets a texture
 * of its own nor fades out. Missing from the tree, and the served SDK's own cannot load here
 * (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class HeatTile {
    private final int x;
    private final int y;
    private final int zoom;
    private volatile Bitmap bitmap;
    private int textureId;
    private ScreenPoint leftTop20;
    private ScreenPoint rightBottom20;

    public HeatTile(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean isReady() {
        return bitmap != null;
    }

    /**
     * @return true if the tile got the texture of a new bitmap
     */
    public boolean draw(GL10 gl, HeatMapLayer layer) {
        return false;
    }

    public String getKey() {
        return toString();
    }

    public void recycle() {
        bitmap = null;
        textureId = 0;
    }

    public void setListener(FadeListener listener) {
    }

    public void setLeftTop20(ScreenPoint leftTop20) {
        this.leftTop20 = leftTop20;
    }

    public ScreenPoint getLeftTop20() {
        return leftTop20;
    }

    public void setRightBottom20(ScreenPoint rightBottom20) {
        this.rightBottom20 = rightBottom20;
    }

    public ScreenPoint getRightBottom20() {
        return rightBottom20;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        textureId = 0;
    }

    /**
     * Takes over another tile's texture of the same bitmap.
     */
    public void setTexture(int textureId, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Also the tile's file name in TileDiskCache.
     */
    @Override
    public String toString() {
        return zoom + "_" + x + "_" + y;
    }

    public interface FadeListener {
        void onTileFadedOut(HeatTile tile);
    }
}
