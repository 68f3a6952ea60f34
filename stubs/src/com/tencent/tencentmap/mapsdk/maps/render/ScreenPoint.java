/*
 * Stand-in for ScreenPoint of Tencent's map SDK engine: a point in pixels, on the screen or in a
 * level's world pixels. Missing from the tree, and the served SDK's own cannot load here (native
 * engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class ScreenPoint {
    public double x;
    public double y;

    public ScreenPoint() {
    }

    public ScreenPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
