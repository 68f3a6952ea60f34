/*
 * Stand-in for HeatNode of Tencent's map SDK: a heat map point in level-20 pixels (y growing
 * north) with its value. Missing from the tree, and the served SDK's own cannot load here (native
 * engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class HeatNode {
    private final ScreenPoint point;
    private final double value;

    public HeatNode(ScreenPoint point, double value) {
        this.point = point;
        this.value = value;
    }

    public ScreenPoint getPoint() {
        return point;
    }

    public double getValue() {
        return value;
    }
}
