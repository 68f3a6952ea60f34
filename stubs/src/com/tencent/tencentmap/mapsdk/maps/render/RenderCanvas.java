/*
 * Stand-in for RenderCanvas of Tencent's map SDK engine: what map elements draw on in a GL frame.
 * Nothing is drawn. Missing from the tree, and the served SDK's own cannot load here (native
 * engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.map.lib.gl.TextureCache;

import javax.microedition.khronos.opengles.GL10;

public class RenderCanvas {

    public RenderCanvas(MapEngine engine, TextureCache textureCache) {
    }

    public void beginFrame(GL10 gl) {
    }
}
