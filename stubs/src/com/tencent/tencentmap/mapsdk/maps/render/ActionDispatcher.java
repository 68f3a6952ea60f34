/*
 * Stand-in for ActionDispatcher of Tencent's map SDK engine: the map's camera controller. The
 * camera is the engine's MapParam. Queued MapActions run in "frames" posted to the main looper in
 * place of GL frames; each MapAnimation is played to its end at once (the stand-in draws nothing).
 * After a frame in which the camera changed, the state listeners are told, and once no action is
 * left, the camera idle listeners. No touches reach the stand-in map, so touch listeners are not
 * kept. Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionDispatcher {
    private static final long FRAME_MS = 16;

    private final MapContext mapContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MapAction> actions = new ArrayList<>();
    private final List<ActionListener> actionListeners = new CopyOnWriteArrayList<>();
    private final List<CameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();
    private final List<MapStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<MapLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private MapParam.ChangeType change = MapParam.ChangeType.NO_CHANGED;
    private boolean framePosted;
    private boolean satellite;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            synchronized (ActionDispatcher.this) {
                framePosted = false;
            }
            boolean more = runActions();
            MapParam.ChangeType changed = change;
            change = MapParam.ChangeType.NO_CHANGED;
            if (changed != MapParam.ChangeType.NO_CHANGED) {
                for (MapStateListener listener : stateListeners) {
                    listener.onMapMoved();
                    listener.onTransformChanged(changed);
                }
            }
            if (more) {
                synchronized (ActionDispatcher.this) {
                    framePosted = true;
                }
                handler.postDelayed(this, FRAME_MS);
            } else if (changed != MapParam.ChangeType.NO_CHANGED) {
                for (CameraIdleListener listener : idleListeners) {
                    listener.onCameraIdle();
                }
            }
        }
    };

    public ActionDispatcher(MapContext mapContext) {
        this.mapContext = mapContext;
    }

    private MapParam state() {
        return mapContext.getMapState();
    }

    private Projection projection() {
        return mapContext.getProjection();
    }

    private void changed(MapParam.ChangeType type) {
        change = type;
        requestRender();
    }

    // ---- frames and actions

    /**
     * Asks for a frame.
     */
    public synchronized void requestRender() {
        if (!framePosted) {
            framePosted = true;
            handler.post(frame);
        }
    }

    public void refresh() {
        requestRender();
    }

    public void post(MapAction action) {
        addAction(action);
    }

    public void addAction(MapAction action) {
        synchronized (actions) {
            actions.add(action);
        }
        requestRender();
    }

    /**
     * Runs one frame of each queued action and drops those that are done.
     *
     * @return true if actions are left for the next frame
     */
    public boolean runActions() {
        List<MapAction> now;
        synchronized (actions) {
            now = new ArrayList<>(actions);
        }
        for (MapAction action : now) {
            if (action.onUpdate()) {
                synchronized (actions) {
                    actions.remove(action);
                }
                action.onStop();
            }
        }
        synchronized (actions) {
            return !actions.isEmpty();
        }
    }

    /**
     * Plays the animation: its end values reach the action listeners (MapViewDelegate applies
     * them to the camera) in one frame, then its callback hears it finished.
     */
    public void startAnimation(MapAnimation animation) {
        for (ActionListener listener : actionListeners) {
            listener.onAction(animation);
        }
        animation.finish();
        onActionFinished();
    }

    /**
     * Stops the running actions (an animation has always ended already).
     */
    public void stopAnimation() {
        List<MapAction> stopped;
        synchronized (actions) {
            stopped = new ArrayList<>(actions);
            actions.clear();
        }
        for (MapAction action : stopped) {
            action.onStop();
        }
    }

    /**
     * A gesture or animation ended: the next frame reports the camera at rest.
     */
    public void onActionFinished() {
        requestRender();
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.add(listener);
    }

    public void addCameraIdleListener(CameraIdleListener listener) {
        if (!idleListeners.contains(listener)) {
            idleListeners.add(listener);
        }
    }

    public void removeCameraIdleListener(CameraIdleListener listener) {
        idleListeners.remove(listener);
    }

    public void addListener(MapStateListener listener) {
        stateListeners.add(listener);
    }

    public void addListener(MapTouchListener listener) {
    }

    public void addListener(MapLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public void removeListener(MapStateListener listener) {
        stateListeners.remove(listener);
    }

    public void removeListener(MapTouchListener listener) {
    }

    // ---- lifecycle

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        handler.removeCallbacks(frame);
        synchronized (actions) {
            actions.clear();
        }
        for (MapLifecycleListener listener : lifecycleListeners) {
            listener.onMapDestroy();
        }
        lifecycleListeners.clear();
        stateListeners.clear();
        idleListeners.clear();
        actionListeners.clear();
    }

    /**
     * The surface (the map view) got its size: the camera shows that much now.
     */
    public void onSurfaceChanged() {
        state().setViewSize(mapContext.getViewport().width(), mapContext.getViewport().height());
        changed(MapParam.ChangeType.MOVED);
    }

    // ---- camera

    /**
     * A copy of the camera, to compute with.
     */
    public MapParam getMapParam() {
        return new MapParam(state());
    }

    public GeoPoint getCenter() {
        return state().getCenter();
    }

    public void setCenter(int latitudeE6, int longitudeE6) {
        state().setCenter(latitudeE6, longitudeE6);
        changed(MapParam.ChangeType.MOVED);
    }

    /**
     * Moves the camera's centre by this many screen pixels.
     */
    public void translate(double dx, double dy) {
        MapParam state = state();
        double x = state.getWidth() * (0.5 + state.getCenterOffsetX()) + dx;
        double y = state.getHeight() * (0.5 + state.getCenterOffsetY()) + dy;
        GeoPoint center = projection().fromScreenLocation(new ScreenPoint(x, y));
        setCenter(center.getLatitudeE6(), center.getLongitudeE6());
    }

    public void scrollBy(float dx, float dy) {
        translate(dx, dy);
    }

    public void finishScroll(Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    public float getScale() {
        return state().getScale();
    }

    public void setScale(float scale) {
        state().setScale(scale);
        changed(MapParam.ChangeType.SCALED);
    }

    public void setAnimationScale(float scale) {
        setScale(scale);
    }

    public void zoomToScale(float scale) {
        setScale(scale);
    }

    /**
     * Scales by rate keeping the map under the screen point (x, y) where it is.
     */
    public void scaleAround(float rate, float x, float y, int centerX, int centerY, Runnable done) {
        GeoPoint fixed = projection().fromScreenLocation(new ScreenPoint(x, y));
        setScale(getScale() * rate);
        ScreenPoint moved = projection().toScreenLocation(fixed);
        translate(moved.x - x, moved.y - y);
        if (done != null) {
            done.run();
        }
    }

    /**
     * A pinch: scales by factor around the middle of the two fingers.
     */
    public void scale(double factor, float x0, float y0, float x1, float y1, Runnable done) {
        scaleAround((float) factor, (x0 + x1) / 2, (y0 + y1) / 2, 0, 0, done);
    }

    public void zoomIn(Runnable done) {
        setLevel(getLevel() + 1);
        if (done != null) {
            done.run();
        }
    }

    public void zoomIn(float x, float y, Runnable done) {
        scaleAround(2f, x, y, 0, 0, done);
    }

    public int getLevel() {
        return state().getLevel();
    }

    public void setLevel(int level) {
        setScale((float) Math.pow(2, level - MapParam.MAX_LEVEL));
    }

    public int getZoomLevel() {
        return state().getZoomLevel();
    }

    /**
     * How much larger than its level the map is shown: 1 up to 2.
     */
    public double getGLScale() {
        return Math.pow(2, state().getZoom() - state().getLevel());
    }

    public float getRotate() {
        return state().getRotate();
    }

    public void setRotate(double rotate) {
        float before = state().getRotate();
        state().setRotate((float) rotate);
        for (MapStateListener listener : stateListeners) {
            listener.onRotate(rotate - before);
        }
        changed(MapParam.ChangeType.ROTATED);
    }

    public void rotate(float degrees, float x0, float y0, float x1, float y1) {
        setRotate(getRotate() + degrees);
    }

    public float getSkew() {
        return state().getSkew();
    }

    /**
     * Kept between 0 and 40 degrees.
     */
    public void setSkew(double skew) {
        state().setSkew((float) Math.max(0, Math.min(40, skew)));
        changed(MapParam.ChangeType.SKEWED);
    }

    public void skew(double degrees) {
        setSkew(getSkew() + degrees);
    }

    public boolean canSkewAndRotate() {
        return true;
    }

    public boolean isSatellite() {
        return satellite;
    }

    public void setSatellite(boolean satellite) {
        this.satellite = satellite;
        requestRender();
    }

    /**
     * The point pinches scale around, as fractions of the view size; no pinches reach the stand-in.
     */
    public void setScaleAnchor(float x, float y, int mode) {
    }

    public interface ActionListener {
        void onAction(MapAction action);
    }
}
