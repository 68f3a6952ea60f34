/*
 * Stand-in for MapAnimation of Tencent's map SDK engine: a camera change ActionDispatcher plays.
 * It holds where the camera ends up (centre, zoom, scroll, rotation, skew, fix point); the
 * stand-in engine plays it in one frame, at its end values, then reports the end to the callback.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class MapAnimation extends MapAction {
    private AnimationCallback animationCallback;
    private TencentMap.CancelableCallback callback;
    private boolean navi;
    private int fixX = -1;
    private int fixY = -1;
    private boolean hasScroll;
    private int scrollX;
    private int scrollY;
    private boolean hasZoom;
    private boolean zoomBy;
    private float zoom;
    private boolean hasCenter;
    private int centerLat;
    private int centerLng;
    private boolean hasRotate;
    private float rotate;
    private boolean hasSkew;
    private float skew;

    public MapAnimation(int type) {
        super(type, null);
    }

    public void setAnimationCallback(AnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    public void setCallback(TencentMap.CancelableCallback callback) {
        this.callback = callback;
    }

    /**
     * How long the animation takes: the stand-in plays it at once.
     */
    public void setDuration(long duration) {
    }

    public void setNavi(boolean navi) {
        this.navi = navi;
    }

    public boolean isNavi() {
        return navi;
    }

    /**
     * The screen point the camera's centre is shown at; negative values mean none.
     */
    public void setFixPoint(int x, int y) {
        fixX = x;
        fixY = y;
    }

    public boolean hasFix() {
        return fixX >= 0 && fixY >= 0;
    }

    public int getFixX() {
        return fixX;
    }

    public int getFixY() {
        return fixY;
    }

    /**
     * Whether the fix point takes the new centre.
     */
    public boolean isFixCenter() {
        return hasFix() && hasCenter;
    }

    public void setScroll(int x, int y) {
        hasScroll = true;
        scrollX = x;
        scrollY = y;
    }

    public boolean hasScroll() {
        return hasScroll;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    /**
     * Ends at this camera zoom level.
     */
    public void setZoom(float level) {
        hasZoom = true;
        zoomBy = false;
        zoom = level;
    }

    /**
     * Ends this many zoom levels in (negative: out) from where it starts.
     */
    public void zoomBy(float levels) {
        hasZoom = true;
        zoomBy = true;
        zoom = levels;
    }

    public boolean hasZoom() {
        return hasZoom;
    }

    /**
     * The map scale (MapParam.getScale) to show: a level is capped at the map's top level, where
     * the scale is 1; a step multiplies the scale the camera has now.
     */
    public float getZoom() {
        if (zoomBy) {
            float now = animationCallback != null ? animationCallback.getScale() : 1f;
            return (float) (now * Math.pow(2, zoom));
        }
        int maxLevel = animationCallback != null ? animationCallback.getMaxLevel() : MapParam.MAX_LEVEL;
        return (float) (1 / Math.pow(2, maxLevel - Math.min(zoom, maxLevel)));
    }

    public void setCenter(int latitudeE6, int longitudeE6) {
        hasCenter = true;
        centerLat = latitudeE6;
        centerLng = longitudeE6;
    }

    public boolean hasCenter() {
        return hasCenter;
    }

    public int getCenterLat() {
        return centerLat;
    }

    public int getCenterLng() {
        return centerLng;
    }

    public void setRotate(float rotate) {
        hasRotate = true;
        this.rotate = rotate;
    }

    public boolean hasRotate() {
        return hasRotate;
    }

    public float getRotate() {
        return rotate;
    }

    public void setSkew(float skew) {
        hasSkew = true;
        this.skew = skew;
    }

    public boolean hasSkew() {
        return hasSkew;
    }

    public float getSkew() {
        return skew;
    }

    /**
     * Tells the callback the animation ended, on the thread the animation callback posts to.
     */
    void finish() {
        final TencentMap.CancelableCallback done = callback;
        if (done == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                done.onFinish();
            }
        };
        if (animationCallback != null) {
            animationCallback.post(report);
        } else {
            report.run();
        }
    }

    /**
     * The camera as an animation starts from, and where to post its callbacks.
     */
    public interface AnimationCallback {
        float getScale();

        int getMaxLevel();

        GeoPoint getCenter();

        float getRotate();

        float getSkew();

        float getZoom();

        GeoPoint getNaviCenter();

        void post(Runnable run);
    }
}
