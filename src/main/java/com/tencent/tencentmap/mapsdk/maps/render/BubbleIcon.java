/*
 * Draws a bitmap icon as a textured quad, padded into a power-of-two texture, with an optional
 * flat-colored background quad of the same shape. loadIcon builds the vertex and texture buffers,
 * and layoutType chooses the vertical placement: 1 centers the icon on its anchor, other values
 * sit it on the anchor. The static fields are shared by every instance and control whether and how
 * the background is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tencent.map.lib.gl.GlUtil;

import javax.microedition.khronos.opengles.GL10;

public class BubbleIcon extends BaseIcon {

    /**
     * Static, so changing the color, the flag or the scales affects every bubble.
     */
    public static int backgroundColor = Color.argb(230, 0xf3, 0xf3, 0xf3);
    public static boolean shouldDraw = true;
    public static float scaleX = 0.75f;
    public static float scaleY = 0.7f;
    /**
     * Set from animType in the constructor; 1 centers the icon vertically, any other value
     * bottom-aligns it.
     */
    public int layoutType = 2;

    public BubbleIcon(GL10 gl, Bitmap bitmap, int animType, int route) {
        super(gl, bitmap, animType, route);
        layoutType = animType;
    }

    public float getLeft() {

        return -getWidth() / 2;
    }

    public float getRight() {

        return getWidth() / 2;
    }

    /**
     * Height 40 gives top 20 and bottom -20 when layoutType is 1, and top 40 and bottom 0
     * otherwise.
     */
    public float getTop() {

        float top = getHeight();// 来源于背景图片的高度
        if (layoutType == 1) {
            top /= 2;
        }

        return top;
    }

    public float getBottom() {

        return getTop() - getHeight();// 来源于背景图片的高度;
    }

    /**
     * The box spans |left| and |right| around the center's x, and from center y minus |top| to
     * center y plus |bottom|. Width 40, height 40, layoutType 2 at center (100,100) accepts x from
     * 80 to 120 and y from 60 to 100.
     */
    public boolean hitTest(float anchor_x, float anchor_y, ScreenPoint center) {
        float origin_x = (float) center.x;
        float origin_y = (float) center.y;
        float left = getLeft();
        float right = getRight();
        float top = getTop();
        float bottom = getBottom();
        return (anchor_x >= origin_x - Math.abs(left) && anchor_x <= origin_x
                + Math.abs(right) && anchor_y <= origin_y + Math.abs(bottom)
                && anchor_y >= origin_y - Math.abs(top));
    }

    /**
     * The texture size starts at 2 and doubles until it covers the bitmap, so 100x30 becomes
     * 128x32. The bitmap is drawn at the top-left of a transparent padded copy, and the maximum
     * texture coordinates 100/128 and 30/32 make only that area get sampled.
     */
    public void loadIcon(GL10 gl10, Bitmap bitmap) {
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();

        int wid = 2, hei = 2;

        // 填充
        while (wid < iconWidth) {
            wid <<= 1;
        }

        while (hei < iconHeight) {
            hei <<= 1;
        }

        float left = -iconWidth / 2;
        float right = -left;
        // y不需要居中显示的时候靠底部对齐
        float top = layoutType == 1 ? iconHeight / 2 : iconHeight;
        float bottom = layoutType == 1 ? -top : 0;

        vertexBuffer = GlUtil.toFloatBuffer(new float[]{left, bottom, 0, right, bottom, 0, right, top, 0, left, top, 0});

        // 计算最大纹理坐标值
        float maxX = ((float) iconWidth / wid);
        float maxY = ((float) iconHeight / hei);

        // The bottom vertices take maxY and the top vertices 0, because bitmap rows start at the
        // top.
        texCoordBuffer = GlUtil.toFloatBuffer(new float[]{0, maxY, maxX, maxY, maxX, 0, 0, 0});

        Bitmap iconBitmap = GeoUtils.createBitmap(wid, hei, Bitmap.Config.ARGB_8888);
        if (iconBitmap != null) {

            Canvas canvas = new Canvas(iconBitmap);

            iconBitmap.eraseColor(Color.TRANSPARENT);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            textureId = GlUtil.loadTexture(gl10, iconBitmap);
            // The padded copy is needed only for the upload. If it could not be created, textureId
            // is left at 0.
            iconBitmap.recycle();
        } else {
            textureId = 0;
        }
    }

    /**
     * The icon and the background are drawn with (ONE, ONE_MINUS_SRC_ALPHA) blending, and the
     * usual source-alpha blend is set again afterwards for whatever draws next.
     */
    @Override
    public void draw(GL10 gl10) {
        gl10.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        super.draw(gl10);
        if (shouldDraw) {
            drawBackground(gl10);
        }
        gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Reuses the icon's vertex quad, scaled by scaleX and scaleY inside a push/pop pair, and fills
     * it with the untextured background color after converting each channel to 0–1. The cull face
     * is switched to front for this quad and set back to back afterwards.
     */
    public void drawBackground(GL10 gl10) {
        gl10.glPushMatrix();

        gl10.glCullFace(GL10.GL_FRONT);
        gl10.glScalef(scaleX, scaleY, 1.0f);
        float a = GeoUtils.toUnitFloat(Color.alpha(backgroundColor));
        float r = GeoUtils.toUnitFloat(Color.red(backgroundColor));
        float g = GeoUtils.toUnitFloat(Color.green(backgroundColor));
        float b = GeoUtils.toUnitFloat(Color.blue(backgroundColor));
        gl10.glColor4f(r, g, b, a);

        gl10.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl10.glDisable(GL10.GL_TEXTURE_2D);
        gl10.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
        gl10.glCullFace(GL10.GL_BACK);

        gl10.glPopMatrix();
    }
}
