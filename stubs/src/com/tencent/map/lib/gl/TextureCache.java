/*
 * Stand-in for TextureCache of Tencent's map SDK GL library: the engine's textures by key, at most
 * a given number. Texture names only; no GL runs here.
 */
package com.tencent.map.lib.gl;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextureCache {
    private final Map<String, Integer> textures;

    public TextureCache(final int capacity) {
        textures = new LinkedHashMap<String, Integer>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
                return size() > capacity;
            }
        };
    }

    /**
     * Forgets every texture, as when the GL context they belong to is gone.
     */
    public synchronized void clear() {
        textures.clear();
    }
}
