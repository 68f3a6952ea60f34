/*
 * Turns gesture callbacks from the map view into camera operations on the context's
 * ActionDispatcher, each gated by the current GestureRule. Single taps go to the element manager.
 * A fling becomes a timed MapAction added to the dispatcher and is stopped on finger-up or fling
 * cancel. The listener registers itself with the map view on construction, and setGestureRule
 * removes or re-adds it; after detach clears the context, callbacks that check it return true
 * without acting.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.PointF;

import com.tencent.map.lib.gl.ScreenParams;

/**
 * MapView的手势处理监听器
 * 
 */
public class MapGestureListener extends GestureListener {

    /** 外部传来的MapContext **/
    private MapContext mapContext;

    private void startFling(float vx, float vy) {
        if (mapContext == null) {
            return;
        }
        flung = true;
        // While a fling is running, no new one starts. Travel is velocity/64, and duration is the
        // larger of 512 ms and the peak velocity shifted right by 3. Example: vx 3200, vy -800
        // gives distance (50, -12.5) and max(512, 400) = 512 ms; vx 8000 gives 1000 ms. Zero
        // velocity adds no action.
        if (!flinging) {
            final float DISTANCE_X = vx / 64;
            final float DISTANCE_Y = vy / 64;
            final float maxVelocity = Math.max(Math.abs(vx), Math.abs(vy));
            final long MOVE_TWEEN_DURATION = Math.max(512, (long) (maxVelocity) >> 3);
            final PointF out = new PointF(DISTANCE_X, DISTANCE_Y);

            if (out.x != 0 || out.y != 0) {
                final long START_TIME = System.currentTimeMillis();
                flinging = true;
                // Each onUpdate writes the current offsets into values, passing the full distance
                // as start and its negation as change to easeOut over the duration; an axis with
                // no distance stays 0. Once the elapsed time exceeds the duration, it clears
                // flinging and returns true; onStop also clears it.
                MapAction action = new MapAction(3, new double[] {
                        0, 0
                }) {
                    @Override
                    public void onStop() {
                        flinging = false;
                    }

                    @Override
                    public boolean onUpdate() {
                        boolean result = false;
                        long curTime = System.currentTimeMillis();
                        long duration = curTime - START_TIME;
                        if (duration > MOVE_TWEEN_DURATION) {
                            flinging = false;
                            result = true;
                        } else {
                            // easeOut
                            if (out.x != 0) {
                                double outX = Interpolator.easeOut(duration, out.x, -out.x,
                                        MOVE_TWEEN_DURATION);
                                values[0] = outX;
                            }
                            if (out.y != 0) {
                                double outY = Interpolator.easeOut(duration, out.y, -out.y,
                                        MOVE_TWEEN_DURATION);
                                values[1] = outY;
                            }
                        }
                        return result;
                    }
                };
                mapContext.getController().addAction(action);
            }
        }
    }

    /**
     * Controller scale captured by onZoomBegin; onZoom multiplies it, so the zoom is relative to
     * the gesture's start.
     */
    private float startScale;

    /** fling标识 **/
    private boolean flung = false;
    /** 是否在fling中 **/
    private boolean flinging;
    /** 手势规则 **/
    private GestureRule gestureRule;

    /**
     * Registers itself with the map view straight away and starts with a default GestureRule.
     */
    public MapGestureListener(MapContext mapContext) {
        this.mapContext = mapContext;
        this.mapContext.getMapView().addGestureListener(MapGestureListener.this);
        gestureRule = new GestureRule();
    }

    public void setGestureRule(GestureRule gestureRule) {
        if (mapContext == null) {
            return;
        }
        this.gestureRule = gestureRule;
        // A disabled rule unregisters the listener from the map view entirely; any other rule
        // registers it again.
        boolean isDisable = gestureRule.isDisabled();
        if (isDisable) {
            mapContext.getMapView().removeGestureListener(this);
        } else {
            mapContext.getMapView().addGestureListener(MapGestureListener.this);
        }
    }

    @Override
    public boolean onDoubleTap(float winX, float winY) {
        if (mapContext == null) {
            return true;
        }
        // Zooms in at the view centre or at the tapped point, as the rule says, with a callback
        // that calls onActionFinished.
        if (gestureRule.isZoomEnabled()) {
            final ActionDispatcher ctrl = mapContext.getController();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    ctrl.onActionFinished();
                }
            };
            if (gestureRule.isZoomAtCenter()) {
                ctrl.zoomIn(r);
            } else {
                ctrl.zoomIn(winX, winY, r);
            }
        }
        return false;
    }

    @Override
    public boolean onLongPress(float winX, float winY) {
        return false;
    }

    private boolean handleSingleTap(float winX, float winY) {
        if (mapContext == null) {
            return true;
        }
        // True when an element or the engine's tap hit test took the tap.
        return mapContext.getElementManager().dispatchTouch(mapContext.getProjection(), winX, winY);
    }

    @Override
    public boolean onDown(float winX, float winY) {
        return false;
    }

    @Override
    public boolean onSingleTap(float winX, float winY) {
        MapLog.debug("onSingleTap");
        if (gestureRule.isTapEnabled()) {
            if (handleSingleTap(winX, winY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(float xFactor, float yFactor) {
        if (mapContext == null) {
            return true;
        }
        if (gestureRule.isScrollEnabled()) {
            mapContext.getController().scrollBy(xFactor, yFactor);
        }
        return false;
    }

    @Override
    public boolean onScrollEnd() {
        if (mapContext == null) {
            return true;
        }
        // Finishing the scroll is left to the dispatcher, with a callback that calls
        // onActionFinished.
        if (gestureRule.isScrollEndEnabled()) {
            final ActionDispatcher ctrl = mapContext.getController();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    ctrl.onActionFinished();
                }
            };
            ctrl.finishScroll(r);
        }
        return false;
    }

    @Override
    public boolean onFling(float vx, float vy) {
        // startFling checks mapContext itself, so none is needed here.
        if (gestureRule.isScrollEnabled()) {
            startFling(vx, vy);
        }
        return false;
    }

    @Override
    public boolean onFlingCancel() {
        if (mapContext == null) {
            return true;
        }
        if (flinging) {
            mapContext.getController().stopAnimation();
            flinging = false;
        }
        return false;
    }

    @Override
    public boolean onUp(float winX, float winY) {
        if (mapContext == null) {
            return true;
        }
        // A running fling animation is stopped when the finger lifts, just as on fling cancel.
        if (flinging) {
            mapContext.getController().stopAnimation();
            flinging = false;
        }
        return false;
    }

    @Override
    public boolean onLongPressUp(float winX, float winY) {
        return false;
    }

    @Override
    public boolean onZoomBegin(float anchorX, float anchorY) {
        if (mapContext == null) {
            return true;
        }
        if (gestureRule.isZoomEnabled()) {
            startScale = mapContext.getController().getScale();
        }
        return false;
    }

    /**
     * Maps a distance of 0 to 10 to a multiplier. Below 5 it rises linearly from 0.2 to 1; from 5
     * it rises from 1 to 5 at 10. Both pieces give 1 at 5.
     */
    private static float computeZoomStep(float distance) {
        if (distance < 5) {
            return 0.2f + 0.8f * (distance) / 5;
        } else {
            return 1 + 4 * (distance - 5) / 5;
        }
    }

    @Override
    public boolean onZoom(float anchorX, float anchorY) {
        if (mapContext != null && gestureRule.isZoomEnabled()) {
            // Distance is the anchor's height above the bottom of the screen on a 0 to 10 scale.
            // Example: anchorY at three quarters of the height gives 2.5, step 0.6, so the scale
            // becomes 0.6 × startScale; the top edge gives 5 × and the middle 1 ×. Always returns
            // true.
            mapContext.getController().setScale(computeZoomStep((1.0f - anchorY / ScreenParams.height) * 10f) * startScale);
        }
        return true;
    }

    @Override
    public boolean onTwoFingerTap() {
        return false;
    }

    @Override
    public boolean onScale(PointF focus0, PointF focus1, double span0, double span1) {
        if (mapContext == null) {
            return true;
        }
        if (gestureRule.isScaleEnabled()) {
            // The factor is the ratio of the new finger span to the old one, e.g. 200 to 300
            // pixels gives 1.5; both finger positions go to the dispatcher.
            final double factor = (span1 / span0);
            final ActionDispatcher ctrl = mapContext.getController();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    ctrl.onActionFinished();
                }
            };
            ctrl.scale(factor, focus0.x, focus0.y, focus1.x, focus1.y, r);
        }
        return false;
    }

    @Override
    public boolean onSkew(float skew) {
        if (mapContext == null) {
            return true;
        }
        if (gestureRule.isSkewEnabled()) {
            if (!mapContext.getController().canSkewAndRotate()) {
                return false;
            }
            // Skew is scaled by 2/8, so a skew of 8 tilts by 2 degrees. Returns true only when the
            // skew was applied, and false when the rule or the controller rejects it.
            double skewDegrees = (skew / 8f) * 2;
            mapContext.getController().skew(skewDegrees);
            return true;
        }
        return false;
    }

    @Override
    public boolean onRotate(PointF focus0, PointF focus1, float rotationDegrees) {
        if (mapContext == null) {
            return true;
        }
        // Rotation needs both the rule and the controller's consent; the angle and both finger
        // positions are passed on unchanged.
        if (gestureRule.isRotateEnabled() && mapContext.getController().canSkewAndRotate()) {
            mapContext.getController().rotate(rotationDegrees, focus0.x, focus0.y, focus1.x, focus1.y);
        }
        return false;
    }

    public void detach() {
        // After detach, callbacks that check mapContext return true and do nothing more.
        mapContext = null;
    }
}
