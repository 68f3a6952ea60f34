/*
 * Stand-in for FadeAnimator of Tencent's map SDK engine: fades an overlay in or out. Missing from
 * the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class FadeAnimator extends Animator2 {
}
