/*
 * Stand-in for the engine's TextureCache of Tencent's map SDK (heat map tiles): texture names by
 * tile key. No GL runs here, so flushing and releasing only forget names.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class TextureCache {
    private final Map<String, Integer> textures = new HashMap<>();

    public synchronized void put(String key, int texture) {
        textures.put(key, texture);
    }

    public synchronized void remove(String key) {
        textures.remove(key);
    }

    /**
     * Deletes, on the GL thread, the textures removed since the last flush.
     */
    public void flush(GL10 gl) {
    }

    public synchronized void release(GL10 gl) {
        textures.clear();
    }
}
