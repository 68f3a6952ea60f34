/*
 * Stand-in for BaseIcon of Tencent's map SDK engine: a bitmap drawn as a GL quad. The buffers and
 * texture are made by subclasses (BubbleIcon.loadIcon); no GL runs here. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BaseIcon {
    protected int iconWidth;
    protected int iconHeight;
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer texCoordBuffer;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int textureId;

    public BaseIcon(GL10 gl, Bitmap bitmap, int animType, int route) {
        if (bitmap != null) {
            iconWidth = bitmap.getWidth();
            iconHeight = bitmap.getHeight();
        }
    }

    public int getWidth() {
        return iconWidth;
    }

    public int getHeight() {
        return iconHeight;
    }

    public void draw(GL10 gl) {
    }
}
