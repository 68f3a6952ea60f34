/*
 * Stand-in for ScreenInfo of Tencent's map SDK GL library: the screen size the engine's GL code
 * works with. Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.map.lib.gl;

public final class ScreenInfo {
    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;
}
