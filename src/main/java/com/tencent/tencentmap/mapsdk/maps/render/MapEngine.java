/*
 * Owns the map's rendering pieces (native engine, projection, action dispatcher, element manager,
 * GL overlays) and drives them from the GL surface callbacks. initEngine must run before the
 * surface callbacks, because it creates the texture cache and RenderCanvas they use. Work that
 * must run on the GL thread is queued by postTask and drained at the start of onDrawFrame. Each
 * frame then runs controller actions, native drawing, overlays and elements, and requests another
 * render while any of them still needs one. Lifecycle calls are passed on to the native engine,
 * the dispatcher and the traffic download manager.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.map.lib.gl.ScreenParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.opengles.GL10;

public class MapEngine implements MapContext {
    private MapProjection projection;

    private MapView mapView;
    private Rect viewport;

    private MapParam mapState;
    private ElementManager elementManager;

    NativeEngine nativeEngine;

    private ActionDispatcher controller;
    /**
     * Display scale returned by the native engine in onSurfaceChanged; it is 0 until the first
     * surface size is known.
     */
    private float scale = 0.0f;

    private Context context;

    private MapAdapter adapter;
    private MapStorage storage;
    private MapLoader mapLoader;

    private ItemHolder cache;

    /**
     * GL-thread tasks queued from any thread; guarded by the queue's own monitor.
     */
    private Queue<GLTask> pendingTasks;

    com.tencent.map.lib.gl.TextureCache textureCache;
    private RenderCanvas renderCanvas;
    private DownloadManager downloadManager;

    private boolean trafficEnabled;
    private boolean restoreOnPause;

    private boolean initialized = false;

    /**
     * Static, so shared by every MapEngine. Each onDrawFrame overwrites it and sets it whenever
     * any stage asks for another frame.
     */
    public static volatile boolean sNeedsRedraw = false;

    /**
     * Kept sorted by ascending zIndex by addOverlay and drawn in that order under its own lock.
     */
    private List<GLOverlay> overlays = new ArrayList<GLOverlay>();

    public MapEngine(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;

        mapState = new MapParam();
        nativeEngine = new NativeEngine(context);
        viewport = new Rect();
        elementManager = new ElementManager(this);
        projection = new MapProjection(mapState, this);

        controller = new ActionDispatcher(this);

        // The native engine is handed the dispatcher built just above, so the dispatcher exists
        // before anything calls back into it.
        nativeEngine.setController(controller);

        cache = new ItemHolder();
        pendingTasks = new LinkedList<GLTask>();
    }

    public NativeEngine getNativeEngine() {
        return nativeEngine;
    }

    public boolean initEngine(MapAdapter adapter, TafDownloader downloader) {
        this.adapter = adapter;
        if (adapter.getLogConfig() != null) {
            MapLog.enabled = adapter.getLogConfig().isEnabled();
        }
        MapLog.info("initEngine");
        storage = adapter.getStorage();
        nativeEngine.setEngineConfig(adapter.getEngineConfig());
        // The texture cache and RenderCanvas are created only here, so onSurfaceCreated and
        // onDrawFrame depend on this call having run.
        textureCache = new com.tencent.map.lib.gl.TextureCache(100);
        mapLoader = new MapLoader(context, this, storage, adapter.getAddressResolver());
        String mapCfgPath = storage.getConfigPath();
        String mapDataPath = storage.getMapDataPath();
        String imageMapDataPath = storage.getSatellitePath();
        // The loader is told when native initialisation starts and ends, bracketing the init call.
        mapLoader.onInitStart();
        boolean result = nativeEngine.init(context, mapLoader, mapCfgPath, mapDataPath, imageMapDataPath);
        mapLoader.onInitEnd();
        renderCanvas = new RenderCanvas(this, textureCache);
        // The download manager is created only once; a second initEngine keeps the existing one.
        // setTrafficEnabled does nothing until it exists.
        if (downloadManager == null) {
            downloadManager = new DownloadManager(this, downloader);
        }
        return result;
    }

    public com.tencent.map.lib.gl.TextureCache getTextureCache() {
        return textureCache;
    }

    /**
     * 获取上下文
     */
    private Context getContext() {
        return context;
    }

    public void onPause() {
        if (nativeEngine != null) {
            // The dispatcher pauses before the native engine. Native state is saved only when
            // restoreOnPause is set, while onResume always asks for a restore.
            controller.onPause();
            nativeEngine.onPause();
            if (restoreOnPause) {
                nativeEngine.saveState();
            }
            // Traffic downloads are paused and resumed only while traffic is enabled.
            if (trafficEnabled && downloadManager != null) {
                downloadManager.pause();
            }
        }
    }

    public void onResume() {
        if (nativeEngine != null) {
            controller.onResume();
            nativeEngine.restoreState();
            nativeEngine.onResume();
            if (trafficEnabled && downloadManager != null) {
                downloadManager.resume();
            }
        }
    }

    public void onDestroy() {
        if (nativeEngine != null) {
            nativeEngine.onDestroy();
        }
        if (downloadManager != null) {
            downloadManager.destroy();
        }

        if (controller != null) {
            controller.onDestroy();
        }
    }

    private void postTask(GLTask run) {

        // The task is queued under the lock, then a render is requested so that onDrawFrame runs
        // and executes it on the GL thread.
        synchronized (pendingTasks) {
            pendingTasks.add(run);
        }
        requestRender();
    }

    /**
     * 在GL线程中重建场景
     */
    public void rebuildScene() {
        if (nativeEngine != null) {
            postTask(new GLTask() {
                @Override
                public void execute(GL10 gl) {
                    // nativeEngine is checked again because the task runs later, on the GL thread.
                    if (nativeEngine != null) {
                        nativeEngine.rebuildScene();
                    }
                }
            });
        }
    }

    @Override
    public ActionDispatcher getController() {
        return controller;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public MapParam getMapState() {
        return mapState;
    }

    @Override
    public ElementManager getElementManager() {
        return elementManager;
    }

    @Override
    public NativeEngine getEngine() {
        return nativeEngine;
    }

    @Override
    public Projection getProjection() {
        return projection;
    }

    @Override
    public Rect getViewport() {
        return viewport;
    }

    public float getScale() {
        return scale;
    }

    public void onSurfaceCreated(GL10 gl) {
        if (nativeEngine != null) {
            MapLog.debug("engine createGL");
            nativeEngine.onSurfaceCreated(getContext(), gl);
            nativeEngine.initRender();

            textureCache.clear();
        }
    }

    public void onSurfaceChanged(int width, int height) {
        if (nativeEngine != null) {
            // Screen bounds extend past each edge by a quarter of half the size. Example:
            // 1080x1920 gives centre (540, 960), minX -135, maxX 1215, minY -240, maxY 2160.
            viewport.set(0, 0, width, height);
            ScreenParams.width = width;
            ScreenParams.height = height;
            ScreenParams.centerX = width / 2;
            ScreenParams.centerY = height / 2;
            ScreenParams.minX = -ScreenParams.centerX / 4;
            ScreenParams.maxX = width - ScreenParams.minX;
            ScreenParams.minY = -ScreenParams.centerY / 4;
            ScreenParams.maxY = height - ScreenParams.minY;
            scale = nativeEngine.onSurfaceChanged(width, height);
            controller.onSurfaceChanged();
        }
    }

    private void runPendingTasks(GL10 gl) {
        // Runs every queued task in insertion order, then empties the queue. The lock is held
        // while the tasks execute, so postTask from another thread waits until the drain finishes.
        synchronized (pendingTasks) {
            if (!pendingTasks.isEmpty()) {
                for (GLTask task : pendingTasks) {
                    task.execute(gl);
                }
                pendingTasks.clear();
            }
        }
    }

    public void onDrawFrame(GL10 gl) {
        if (nativeEngine != null) {
            // Frame order is: queued GL tasks, controller animations, the native map, GL overlays
            // by zIndex, then RenderCanvas and elements on top. The first assignment resets the
            // flag from the controller's result. Any later stage reporting unfinished work keeps
            // it set, and requestRender then schedules the next frame, which keeps animations
            // running.
            runPendingTasks(gl);
            sNeedsRedraw = controller.runActions();
            boolean renderState = nativeEngine.drawFrame(mapState.getRenderParam());
            sNeedsRedraw |= renderState;
            sNeedsRedraw |= nativeEngine.needsRedraw();
            synchronized (overlays) {
                for (GLOverlay overlay : overlays) {
                    overlay.draw(gl);
                }
            }
            renderCanvas.beginFrame(gl);
            sNeedsRedraw |= elementManager.draw(renderCanvas, projection);
            if (sNeedsRedraw) {
                requestRender();
            }
        }
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Before initEngine creates the download manager, the call is ignored and the traffic flag
        // stays unchanged.
        if (downloadManager == null) {
            return;
        }
        this.trafficEnabled = enabled;
        // Enabling turns traffic on in the native engine and starts downloads; disabling turns it
        // off and stops them.
        if (enabled) {
            resumeEngine();
            downloadManager.start();
        } else {
            pauseEngine();
            downloadManager.stop();
        }
    }

    public String getNameAt(GeoPoint geo) {
        String name = "";
        // A non-null name from the adapter's address resolver wins. Otherwise the point is
        // projected to screen coordinates with the current map state and the native engine is
        // asked for the name there. Without a native engine the result is an empty string.
        if (adapter != null) {
            AddressResolver resolver = adapter.getAddressResolver();
            if (resolver != null) {
                name = resolver.resolve(geo);
                if (name != null) {
                    return name;
                }
            }
        }

        if (nativeEngine == null) {
            return "";
        }

        Point point = MapProjection.toScreenPoint(mapState, geo);
        return nativeEngine.getNameAt(point.x, point.y);
    }

    private void resumeEngine() {
        if (nativeEngine != null) {
            nativeEngine.enableTraffic();
        }
    }

    private void pauseEngine() {
        if (nativeEngine != null) {
            nativeEngine.disableTraffic();
        }
    }

    private class ItemHolder {
        private final ArrayList<Object> items = new ArrayList<Object>();
    }

    public void requestRender() {
        // All render requests go through the dispatcher.
        controller.requestRender();
    }

    /**
     * 设置是否使用2D样式
     * 
     * @param use2DStyle
     */
    public void setUse2DStyle(boolean use2DStyle) {
        if (nativeEngine != null) {
            nativeEngine.setUse2DStyle(use2DStyle);
            controller.requestRender();
        }
    }

    @Override
    public String toString() {
        return mapState != null ? mapState.toString() : "";
    }

    /**
     * Work run once on the GL thread by runPendingTasks, which passes in the frame's GL10.
     */
    interface GLTask {
        public void execute(GL10 gl);
    }

    /**
     * Raw GL drawing hook called each frame after the native map and before the elements;
     * getZIndex sets its order among the overlays.
     */
    public interface GLOverlay {
    	void draw(GL10 gl);

    	float getZIndex();
    }
    
    public void addOverlay(GLOverlay overlay) {
    	// Null and already-present overlays are ignored. The list is re-sorted after each add
    	// using Float.compare on zIndex. Collections.sort is stable, so overlays with equal zIndex
    	// keep the order they were added in.
    	if(overlay == null) {
    		return;
    	}
    	synchronized (overlays) {
			if(!overlays.contains(overlay)) {
				overlays.add(overlay);
				Collections.sort(overlays, new Comparator<GLOverlay>() {

                    @Override
                    public int compare(GLOverlay lhs, GLOverlay rhs) {
                        return Float.compare(lhs.getZIndex(), rhs.getZIndex());
                    }
                });
			}
		}
    }
    
    public void removeOverlay(GLOverlay overlay) {
    	if(overlay == null) {
    		return;
    	}
    	// Removal takes the same lock that onDrawFrame holds while drawing overlays, so it waits
    	// for any draw loop in progress to finish.
    	synchronized (overlays) {
			if(overlays.contains(overlay)) {
				overlays.remove(overlay);
			}
		}
    }

}
