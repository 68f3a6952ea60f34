/*
 * Stand-in for TextureCache of Tencent's map SDK GL library: the engine's textures by key, at most
 * a given number. The stand-in engine makes no textures, so it holds none. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.map.lib.gl;

public class TextureCache {

    public TextureCache(int capacity) {
    }

    /**
     * Forgets every texture, as when the GL context they belong to is gone.
     */
    public void clear() {
    }
}
