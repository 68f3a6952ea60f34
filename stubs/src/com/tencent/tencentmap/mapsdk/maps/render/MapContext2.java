/*
 * Stand-in for MapContext2 of Tencent's map SDK: the GL map view a MapViewDelegate controls. The
 * served one renders with the SDK's native engine; this one draws nothing and takes no touches. It
 * holds what render/ reads and writes: the engine (MapEngine, its camera controller and
 * projection), the overlays by id with their controllers and click listeners, the map listeners,
 * navigation settings and the view size, which it hands to the engine as the surface size.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapContext2 extends MapView {
    public final Object lock = new Object();
    public final Object overlayLock = new Object();

    public int mapWidth;
    public int mapHeight;
    /** A bounds fit asked for before the view had a size (see MapViewDelegate). */
    public LatLng pendingSouthwest;
    public LatLng pendingNortheast;
    public int pendingPadLeft;
    public int pendingPadRight;
    public int pendingPadTop;
    public int pendingPadBottom;
    public int pendingPadding;
    public TencentMap.CancelableCallback pendingCallback;
    public float anchorRatioX = 0.5f;
    public float anchorRatioY = 0.5f;
    public float centerRatioX = 0.5f;
    public float centerRatioY = 0.5f;
    public Handler handler;
    public final LogoManager logoManager = new LogoManager();

    public TencentMap.OnMapClickListener mapClickListener;
    public TencentMap.OnMapLongClickListener mapLongClickListener;
    public TencentMap.OnMarkerClickListener markerClickListener;
    public TencentMap.OnInfoWindowClickListener infoWindowClickListener;
    public TencentMap.OnCameraChangeListener cameraChangeListener;
    public TencentMap.OnMapLoadedCallback mapLoadedCallback;
    public TencentMap.OnCompassClickedListener compassClickedListener;

    private MapEngine engine;
    private VectorMap map;
    private MapViewDelegate delegate;
    private MapViewDelegate.SurfaceChangedCallback surfaceChangedCallback;
    private final Map<String, BaseOverlay> overlays = new LinkedHashMap<>();
    private final Map<Class<?>, CircleControllerBase> overlayControllers = new HashMap<>();
    private final Map<Class<?>, OverlayClickListener> overlayClickListeners = new HashMap<>();
    private GeoPoint naviCenter;
    private int anchorX = -1;
    private int anchorY = -1;
    private int centerX = -1;
    private int centerY = -1;

    public MapContext2(Context context) {
        super(context);
    }

    /**
     * Starts the engine on this view, with its files where MapConfigCache keeps the map's data,
     * and checks for a newer map config.
     */
    public void init(final Context context) {
        handler = new Handler(Looper.getMainLooper());
        engine = new MapEngine(context, this);
        engine.initEngine(new MapAdapter() {
            @Override
            public LogConfig getLogConfig() {
                return null;
            }

            @Override
            public MapStorage getStorage() {
                final MapConfigCache cache = MapConfigCache.getInstance(context);
                return new MapStorage() {
                    @Override
                    public String getConfigPath() {
                        return cache.getConfigDir();
                    }

                    @Override
                    public String getMapDataPath() {
                        return cache.getRenderDir();
                    }

                    @Override
                    public String getSatellitePath() {
                        return cache.getSatDir();
                    }
                };
            }

            @Override
            public Map<String, String> getEngineConfig() {
                return Collections.emptyMap();
            }

            @Override
            public AddressResolver getAddressResolver() {
                return null;
            }
        }, null);
        map = new VectorMap(engine);
        MapConfigManager.getInstance(context).updateConfigIfNeeded();
    }

    public void setMapDelegate(MapViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void destroy() {
        List<BaseOverlay> all;
        synchronized (overlayLock) {
            all = new ArrayList<>(overlays.values());
            overlays.clear();
        }
        for (BaseOverlay overlay : all) {
            overlay.destroy();
        }
        engine.onDestroy();
        handler.removeCallbacksAndMessages(null);
        delegate = null;
    }

    public void onResume() {
        engine.onResume();
    }

    public void onPause() {
        engine.onPause();
    }

    /**
     * No render thread to stop.
     */
    public void onStop() {
    }

    /**
     * The view's size is the GL surface's: the engine and a waiting bounds fit get it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mapWidth = w;
        mapHeight = h;
        engine.onSurfaceChanged(w, h);
        if (surfaceChangedCallback != null) {
            surfaceChangedCallback.onSurfaceChanged();
        }
        if (delegate != null) {
            delegate.onSurfaceSize(w, h);
        }
    }

    public void setOnSurfaceChangedListener(MapViewDelegate.SurfaceChangedCallback callback) {
        surfaceChangedCallback = callback;
    }

    // ---- engine

    public ActionDispatcher getMapController() {
        return engine.getController();
    }

    public MapContext getMapContext() {
        return engine;
    }

    public MapParam getMapParam() {
        return engine.getMapState();
    }

    public Projection getProjection() {
        return engine.getProjection();
    }

    public NativeEngine getMapEngine() {
        return engine.getNativeEngine();
    }

    public VectorMap getMap() {
        return map;
    }

    /**
     * Distance of the GL camera from the map plane.
     */
    public float getZDis() {
        return 1f;
    }

    // ---- overlays

    /**
     * @return false for null or an id already on the map
     */
    public boolean addOverlay(BaseOverlay overlay) {
        synchronized (overlayLock) {
            if (overlay == null || overlays.containsKey(overlay.getId())) {
                return false;
            }
            overlays.put(overlay.getId(), overlay);
        }
        return true;
    }

    public BaseOverlay getOverlay(String id) {
        synchronized (overlayLock) {
            return overlays.get(id);
        }
    }

    /**
     * The overlays on the map, oldest first.
     */
    public List<BaseOverlay> getOverlays() {
        synchronized (overlayLock) {
            return new ArrayList<>(overlays.values());
        }
    }

    public void removeOverlay(String id, boolean destroy) {
        BaseOverlay overlay;
        synchronized (overlayLock) {
            overlay = overlays.remove(id);
        }
        if (overlay != null && destroy) {
            overlay.destroy();
        }
    }

    public void setOverlayVisible(String id, boolean visible) {
        BaseOverlay overlay = getOverlay(id);
        if (overlay != null) {
            overlay.setVisible(visible);
        }
    }

    public void setOverlayZIndex(String id, float zIndex) {
        BaseOverlay overlay = getOverlay(id);
        if (overlay != null) {
            overlay.setZIndex(zIndex);
        }
    }

    /**
     * Removes and destroys every overlay of the class.
     */
    public void clearOverlays(Class<?> type) {
        List<BaseOverlay> removed = new ArrayList<>();
        synchronized (overlayLock) {
            for (Iterator<BaseOverlay> it = overlays.values().iterator(); it.hasNext(); ) {
                BaseOverlay overlay = it.next();
                if (type.isInstance(overlay)) {
                    removed.add(overlay);
                    it.remove();
                }
            }
        }
        for (BaseOverlay overlay : removed) {
            overlay.destroy();
        }
    }

    public CircleControllerBase getOverlayController(Class<?> type) {
        synchronized (overlayLock) {
            return overlayControllers.get(type);
        }
    }

    public void putOverlayController(Class<?> type, CircleControllerBase controller) {
        synchronized (overlayLock) {
            overlayControllers.put(type, controller);
        }
    }

    public void removeOverlayController(Class<?> type) {
        synchronized (overlayLock) {
            overlayControllers.remove(type);
        }
    }

    /**
     * Clears the overlays the controller of that class keeps (the controller stays registered).
     */
    public void clearOverlayController(Class<?> type) {
        clearOverlays(type);
    }

    public OverlayClickListener getOverlayClickListener(Class<?> type) {
        synchronized (overlayLock) {
            return overlayClickListeners.get(type);
        }
    }

    public void setOverlayClickListener(Class<?> type, OverlayClickListener listener) {
        synchronized (overlayLock) {
            overlayClickListeners.put(type, listener);
        }
    }

    public void removeOverlayClickListener(Class<?> type) {
        synchronized (overlayLock) {
            overlayClickListeners.remove(type);
        }
    }

    // ---- navigation, logo, compass, settings

    public void setNaviCenter(int latitudeE6, int longitudeE6) {
        naviCenter = new GeoPoint(latitudeE6, longitudeE6);
    }

    /**
     * The last navigation centre, else the camera's.
     */
    public GeoPoint getNaviCenter() {
        return naviCenter != null ? naviCenter : getMapController().getCenter();
    }

    /**
     * Where navigation shows the position (the anchor point): -1 while none is set.
     */
    public int getNaviFixX() {
        return anchorX;
    }

    public int getNaviFixY() {
        return anchorY;
    }

    /**
     * The same for the 2D map (the centre point): -1 while none is set.
     */
    public int getNaviFixX2D() {
        return centerX;
    }

    public int getNaviFixY2D() {
        return centerY;
    }

    public void setAnchorPoint(int x, int y) {
        anchorX = x;
        anchorY = y;
    }

    public void setCenterPoint(int x, int y) {
        centerX = x;
        centerY = y;
    }

    /**
     * Hands the handler (message 0) a bitmap of the map view; nothing is drawn on it.
     */
    public void snapshot(Handler target, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapWidth), Math.max(1, mapHeight), config);
        target.sendMessage(target.obtainMessage(0, bitmap));
    }

    // Logo, compass, gestures and info windows: none are drawn or taken here.

    public void setLogoVisible(boolean visible) {
    }

    public void setCompassExtraPadding(int padding) {
    }

    public void setMapGestureListener(TencentMapGestureListener listener) {
    }

    public void setInfoWindowStill(boolean still) {
    }

    /**
     * Whether camera changes are reported while the camera moves, not only when it stops: the
     * stand-in camera jumps, so only its stops are reported.
     */
    public void setCamerChangeListener(boolean report) {
    }

    public void setDrawPillarWith2DStyle(boolean use2DStyle) {
        engine.setUse2DStyle(use2DStyle);
    }

    /**
     * Stand-in for the native map object the engine draws: its line renderers (none drawn),
     * levels, traffic and place names (none: no map data).
     */
    public static class VectorMap {
        private final MapEngine engine;

        VectorMap(MapEngine engine) {
            this.engine = engine;
        }

        public void addRenderer(LineRenderer renderer) {
        }

        public void removeRenderer(LineRenderer renderer) {
        }

        public int getMaxLevel() {
            return MapParam.MAX_LEVEL;
        }

        public int getMinLevel() {
            return MapParam.MIN_LEVEL;
        }

        public void setTrafficEnabled(boolean enabled) {
            engine.setTrafficEnabled(enabled);
        }

        public boolean isTrafficEnabled() {
            return engine.isTrafficEnabled();
        }

        public String getCityName(GeoPoint point) {
            return engine.getNameAt(point);
        }
    }
}
