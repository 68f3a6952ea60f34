/*
 * Stand-in for Interpolator of Tencent's map SDK: easing for gesture animations. Missing from the
 * tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public final class Interpolator {

    /**
     * Quadratic ease-out from b to b + c over d, at time t.
     */
    public static double easeOut(long t, float b, float c, long d) {
        double x = Math.min(1.0, (double) t / d);
        return -c * x * (x - 2) + b;
    }
}
