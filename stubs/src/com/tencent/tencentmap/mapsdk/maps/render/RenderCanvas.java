/*
 * Stand-in for RenderCanvas of Tencent's map SDK engine: what map elements draw on in a GL frame.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.map.lib.gl.TextureCache;

import javax.microedition.khronos.opengles.GL10;

public class RenderCanvas {
    private final TextureCache textureCache;
    private GL10 gl;

    public RenderCanvas(MapEngine engine, TextureCache textureCache) {
        this.textureCache = textureCache;
    }

    public void beginFrame(GL10 gl) {
        this.gl = gl;
    }
}
