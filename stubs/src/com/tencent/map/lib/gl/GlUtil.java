/*
 * Stand-in for GlUtil of Tencent's map SDK GL library (com.tencent.map.lib.gl), which ships with
 * the SDK's native engine. No GL runs here: buffers are real, textures are not made.
 */
package com.tencent.map.lib.gl;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GlUtil {

    /**
     * A direct buffer in native order holding the values, positioned at 0.
     */
    public static FloatBuffer toFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * @return the texture's name: 0, none, as nothing is uploaded
     */
    public static int loadTexture(GL10 gl, Bitmap bitmap) {
        return 0;
    }
}
