/*
 * Stand-in for CurveAnimator of Tencent's map SDK engine: draws a polyline out along its points.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class CurveAnimator extends Animator2 {
}
