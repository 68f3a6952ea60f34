/*
 * Stand-in for CurveAnimator of Tencent's map SDK engine: draws a polyline out along its points.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class CurveAnimator extends Animator2 {
}
