/*
 * Stand-in for FadeAnimator of Tencent's map SDK engine: fades an overlay in or out.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class FadeAnimator extends Animator2 {
}
