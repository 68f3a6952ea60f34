/*
 * Stand-in for the engine's TextureCache of Tencent's map SDK (heat map tiles): texture names by
 * tile key, deleted on the GL thread. No GL runs here and nobody looks a texture up, so it keeps
 * nothing. Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import javax.microedition.khronos.opengles.GL10;

public class TextureCache {

    public void remove(String key) {
    }

    /**
     * Deletes, on the GL thread, the textures removed since the last flush.
     */
    public void flush(GL10 gl) {
    }

    public void release(GL10 gl) {
    }
}
