/*
 * Stand-in for ScreenParams of Tencent's map SDK GL library: the map surface's size and the bounds
 * gestures may reach, written by the engine on each surface change. Missing from the tree, and the
 * served SDK's own cannot load here (native engine).
 */
package com.tencent.map.lib.gl;

public final class ScreenParams {
    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;
    public static int minX;
    public static int maxX;
    public static int minY;
    public static int maxY;
}
