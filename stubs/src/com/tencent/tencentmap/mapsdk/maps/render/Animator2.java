/*
 * Stand-in for Animator2 of Tencent's map SDK engine: an overlay animation (CurveAnimator draws a
 * line out, FadeAnimator fades it) reporting to an AnimationListener. The stand-in engine starts
 * none.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public abstract class Animator2 {
    protected AnimationListener listener;
    protected boolean running;
    protected boolean finished;

    public boolean isRunning() {
        return running;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * One frame of the animation.
     */
    public void update() {
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        void onRotate(float angle, float pivotX, float pivotY, float pivotZ);

        void onTranslate(int latitude, int longitude);

        void onAlpha(float alpha);

        void onScale(float scaleX, float scaleY);

        void onProgress(float ratio);
    }
}
