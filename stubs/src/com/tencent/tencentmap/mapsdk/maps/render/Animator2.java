/*
 * Stand-in for Animator2 of Tencent's map SDK engine: an overlay animation (CurveAnimator draws a
 * line out, FadeAnimator fades it) reporting to an AnimationListener. The stand-in engine starts
 * none, so none runs or reports. Missing from the tree, and the served SDK's own cannot load here
 * (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public abstract class Animator2 {

    public boolean isRunning() {
        return false;
    }

    public boolean isFinished() {
        return false;
    }

    /**
     * One frame of the animation.
     */
    public void update() {
    }

    public void setListener(AnimationListener listener) {
    }

    public interface AnimationListener {
        void onRotate(float angle, float pivotX, float pivotY, float pivotZ);

        void onTranslate(int latitude, int longitude);

        void onAlpha(float alpha);

        void onScale(float scaleX, float scaleY);

        void onProgress(float ratio);
    }
}
