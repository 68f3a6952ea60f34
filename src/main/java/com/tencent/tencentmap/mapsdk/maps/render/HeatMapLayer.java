/*
 * Draws a heat map overlay as 256-pixel tiles that are built on background threads. setNodes
 * passes each node list to a single-thread node executor. That task swaps the node source and
 * clears the disk cache on the tile executor, then marks the layer ready. Map move, transform and
 * rotate callbacks bump a change counter. An 80 ms timer waits for a tick with no new changes,
 * then posts refreshTiles, which works out the visible tiles, reuses tiles that already have a
 * bitmap and queues the rest for loadTileData. drawFrame draws the ready tiles, with tiles from
 * the previous zoom drawn first while they fade, and destroy stops the timer and executors and
 * releases tiles, textures and the disk cache.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;

import com.tencent.map.lib.gl.ScreenInfo;
import com.tencent.tencentmap.mapsdk.maps.model.HeatDataNode;
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Map state callbacks trigger redraws, the lifecycle callback triggers teardown, and tile fade
 * callbacks drop finished fading tiles.
 */
public class HeatMapLayer extends BaseOverlay implements MapStateListener, MapLifecycleListener, MapTouchListener, HeatTile.FadeListener {

    /**
     * Each heat cell covers pixelScale by pixelScale pixels, so a tile bitmap is 256/pixelScale
     * cells wide: 256 by 256 with 1, 128 by 128 with 2.
     */
    public static int pixelScale = 1;
    /**
     * Timer period; because a refresh needs one tick with no new changes, a burst of map changes
     * is followed by refreshTiles only after one or two periods of quiet.
     */
    private final int refreshIntervalMs = 80;
    private MapContext2 mapView = null;
    /**
     * Tiles for the current zoom level; along with fadingTiles, it is changed in refreshTiles and
     * in tasks posted through the map controller.
     */
    ArrayList<HeatTile> currentTiles = new ArrayList<>();
    /**
     * Tiles from the previous zoom level, drawn under the current ones until each reports
     * onTileFadedOut.
     */
    ArrayList<HeatTile> fadingTiles = new ArrayList<>();

    private TextureCache textureCache;
    private HeatNodeSource nodeSource;
    private Timer refreshTimer;
    private PixelConverter pixelConverter;
    private ThreadPoolExecutor tileExecutor;
    private ThreadPoolExecutor nodeExecutor;

    /**
     * The executors' own work queues are kept as fields so that pending tasks can be cleared and
     * stale loads dropped.
     */
    private final BlockingQueue<Runnable> tileTaskQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<Runnable> nodeTaskQueue = new LinkedBlockingQueue<>();
    /**
     * Set by markDirty; the next timer tick clears it and asks the map to render.
     */
    private volatile boolean needsRedraw = false;
    /**
     * Set with changeCounter by requestRedraw; the timer compares the counter across ticks to
     * decide when to refresh tiles.
     */
    private volatile boolean dataChanged = false;
    private volatile int changeCounter = 0;
    /**
     * Guards increments of changeCounter in requestRedraw.
     */
    protected byte[] lock = new byte[0];

    ThreadLocal<float[]> threadFloats = new ThreadLocal<>();
    ThreadLocal<int[]> threadInts = new ThreadLocal<>();
    ThreadLocal<ByteArrayOutputStream> threadStreams = new ThreadLocal<>();

    private HeatOverlayOptions.OnHeatMapReadyListener readyListener;
    /**
     * Weights for a square of side 2*radius centred on a node, indexed as row j times 2*radius
     * plus column i.
     */
    private float[] heatKernel;
    private volatile boolean ready = false;
    private int radius;
    private HeatOverlayOptions.IColorMapper colorMapper;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private TileDiskCache tileCache;
    /**
     * Last GL handle seen in drawFrame: refreshTiles does nothing until a frame has been drawn,
     * and destroy releases textures with it.
     */
    private volatile GL10 gl;
    
    /**
     * Runs loadTileData for one tile on the tile executor; errors are printed, so a failing tile
     * ends only its own task.
     */
    private class TileLoadTask implements Runnable {
        private HeatTile tile;

        public TileLoadTask(HeatTile tile) {
            this.tile = tile;
        }

        @Override
        public void run() {
            try {
                loadTileData(tile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class NodeLoadTask implements Runnable {
        private List<HeatDataNode> nodes;

        public NodeLoadTask(List<HeatDataNode> nodes) {
            this.nodes = nodes;
        }

        @Override
        public void run() {
            // The new nodes are set and the disk cache is cleared on the tile executor, after any
            // running load, so tiles built from the old nodes are not reloaded from disk.
            tileTaskQueue.clear();
            try {
                tileExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        nodeSource.setNodes(nodes);
                        tileCache.clearCache();
                    }
                }).get();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Old tiles were built from the previous nodes, so both lists are emptied in a task
            // posted through the map controller, the same path refreshTiles uses.
            mapView.getMapController().post(new MapAction(new Runnable() {
                @Override
                public void run() {
                    recycleTiles(currentTiles);
                    recycleTiles(fadingTiles);
                    markDirty();
                }
            }));
            // Once ready, drawFrame finds no tiles and calls requestRedraw, which leads the timer
            // to post refreshTiles and build tiles from the new nodes.
            ready = true;
            markDirty();
            // The listener is called on the node executor thread, not the map thread.
            if (readyListener != null) {
                readyListener.onHeatMapReady();
            }
        }
    }

    /**
     * A null color mapper falls back to DefaultColorMapper; initialize must run before setNodes
     * because setNodes needs the executors.
     */
    public HeatMapLayer(MapContext2 mapView, HeatOverlayOptions options) {
        readyListener = options.getOnHeatMapReadyListener();
        radius = options.getRadius();
        if (options.getColorMapper() == null) {
            this.colorMapper = new DefaultColorMapper();
        } else {
            this.colorMapper = options.getColorMapper();
        }
        tileCache = new TileDiskCache(mapView.getContext());
        initialize(mapView);
        setNodes(options.getNodes());
    }

    private void initialize(MapContext2 mapView) {
        this.mapView = mapView;
        pixelConverter = new PixelConverter(mapView);
        textureCache = new TextureCache();
        nodeSource = new HeatNodeSourceImpl(this);
        // One worker with priority 3, below the default of 5, so tile building competes less with
        // other threads; tasks run one at a time in queue order.
        tileExecutor =
                new ThreadPoolExecutor(1, 1, 30, keepAliveUnit, tileTaskQueue, new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setPriority(3);
                        return thread;
                    }
                });
        nodeExecutor =
                new ThreadPoolExecutor(1, 1, 30, keepAliveUnit, nodeTaskQueue);
        buildKernel();
        refreshTimer = new Timer();
        // First tick after 80 ms, then every 80 ms until destroy cancels the timer.
        refreshTimer.schedule(new RefreshTask(), refreshIntervalMs, refreshIntervalMs);
        // The casts pick the addListener overload for each listener role.
        mapView.getMapController().addListener((MapStateListener) this);
        mapView.getMapController().addListener((MapTouchListener) this);
        mapView.getMapController().addListener((MapLifecycleListener) this);
    }

    /**
     * Clearing the queue first leaves at most one waiting node list, so only the newest one is
     * applied after any task already running; if the executor rejects the task, for example after
     * destroy, the list is dropped without notice.
     */
    public void setNodes(List<HeatDataNode> nodes) {
        nodeTaskQueue.clear();
        try {
            nodeExecutor.execute(new NodeLoadTask(nodes));
        } catch (Exception e) {

        }
    }

    /**
     * Weight falls off as exp(-d/10) minus exp(-radius/10), so it reaches 0 at distance radius and
     * stays 0 beyond it; the division by exp(0) divides by 1. Example with radius 20: the centre
     * cell (i=j=20, d=0) gets 1 - exp(-2) ≈ 0.865, and a corner cell (d ≈ 28.3) gets 0.
     */
    private void buildKernel() {
        heatKernel = new float[radius * 2 * 2 * radius];

        for (int i = 0; i < radius * 2; i++) {
            for (int j = 0; j < radius * 2; j++) {
                float tempFloat =
                        (float) Math.sqrt((i - radius) * (i - radius) + (j - radius) * (j - radius));
                if (1 - tempFloat / radius < 0) {
                    tempFloat = 0;
                } else {
                    tempFloat = (float) ((Math.exp(-tempFloat / 10.0) - Math.exp(-radius / 10.0))
                            / Math.exp(0));
                }
                heatKernel[j * 2 * radius + i] = tempFloat;
            }
        }
    }

    /**
     * Nothing is drawn until the first node list is loaded; fading tiles go first so current tiles
     * cover them, and an empty current list asks for a tile refresh.
     */
    @Override
    public void drawFrame(GL10 gl) {
        this.gl = gl;
        if (!ready) {
            return;
        }
        if (currentTiles != null && !currentTiles.isEmpty()) {
            drawTiles(gl, fadingTiles);
            drawTiles(gl, currentTiles);
            textureCache.flush(gl);
        } else {
            requestRedraw();
        }
    }

    /**
     * All tiles in one list share a zoom level, so the first tile's zoom sets a single scale:
     * glScale times 2^(map zoom - tile zoom). For example, zoom-15 tiles on a zoom-16 map are
     * drawn at twice glScale.
     */
    private void drawTiles(GL10 gl, ArrayList<HeatTile> tiles) {
        if (tiles == null || tiles.isEmpty()) {
            return;
        }
        float glScale = (float) mapView.getMapController().getGLScale();

        int lastZoom = tiles.get(0).getZoom();
        int scaleLevel = mapView.getMapController().getZoomLevel();
        int zoomDiff = scaleLevel - lastZoom;
        float scaleD = (float) (glScale * Math.pow(2, zoomDiff));
        gl.glPushMatrix();
        gl.glScalef(scaleD, scaleD, 1f);

        HeatTile firstTile = null;
        float x0 = 0;
        float y0 = 0;
        boolean flag = true;

        // Only the first ready tile is projected to the screen; the others are offset from it by
        // 256 units per step in tile index, which the outer scale then stretches.
        for (HeatTile tile : tiles) {
            if (tile.isReady()) {
                float x;
                float y;
                if (flag) {
                    flag = false;
                    double px = tile.getX() * 256 * Math.pow(2, zoomDiff);
                    double py = tile.getY() * 256 * Math.pow(2, zoomDiff);
                    ScreenPoint screenPoint = pixelConverter.toScreenPoint(new ScreenPoint(px, py));
                    // The screen offset from the centre is divided by 2^zoomDiff to undo the outer
                    // scale; 128 is half the 256-unit tile width, and y is flipped because screen
                    // y grows downward while GL y grows upward.
                    x =
                            (float) ((screenPoint.x - ScreenInfo.centerX) / Math.pow(2, zoomDiff)
                                    + 128.0);
                    y =
                            (float) ((ScreenInfo.centerY - screenPoint.y) / Math.pow(2, zoomDiff)
                                    + 128.0);
                    x0 = x;
                    y0 = y;
                    firstTile = tile;
                } else {
                    x = (tile.getX() - firstTile.getX()) * 256 + x0;
                    y = (tile.getY() - firstTile.getY()) * 256 + y0;
                }
                gl.glPushMatrix();
                gl.glTranslatef(x, y, 0);
                // markDirty keeps the timer asking for renders while tiles are still changing what
                // they show.
                if (tile.draw(gl, this)) { // 有新图
                    markDirty();
                }
                gl.glPopMatrix();
            }
        }
        gl.glPopMatrix();
    }

    public TextureCache getTextureCache() {
        return textureCache;
    }

    @Override
    public boolean onTouchEvent(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling() {
        return false;
    }

    /**
     * Clearing the queues before shutdownNow stops pending loads from starting; the textures are
     * released with the GL handle from the last drawFrame.
     */
    public void destroy() {
        ready = false;
        refreshTimer.cancel();
        mapView.getMapController().removeListener((MapStateListener) this);
        mapView.getMapController().removeListener((MapTouchListener) this);
        if (tileTaskQueue != null) {
            tileTaskQueue.clear();//清空队列
        }
        if (tileExecutor != null) {
            tileExecutor.shutdownNow();
        }
        if (nodeTaskQueue != null) {
            nodeTaskQueue.clear();//清空队列
        }
        if (nodeExecutor != null) {
            nodeExecutor.shutdownNow();
        }
        recycleTiles(currentTiles);
        recycleTiles(fadingTiles);
        textureCache.release(gl);
        tileCache.clearCache();
        System.gc();
    }

    /**
     * Each tile's texture is removed from the cache by key before the tile is recycled; the list
     * ends up empty.
     */
    private void recycleTiles(ArrayList<HeatTile> tiles) {
        if (tiles != null) {
            for (HeatTile tile : tiles) {
                textureCache.remove(tile.getKey());
                tile.recycle();
            }
            tiles.clear();
        }
    }

    @Override
    public void onMapDestroy() {
        destroy();
    }

    /**
     * Each call adds one to the counter, so the timer can tell whether changes are still arriving.
     */
    @Override
    public void requestRedraw() {
        dataChanged = true;
        synchronized (lock) {
            ++changeCounter;

        }
    }

    public void markDirty() {
        needsRedraw = true;
    }

    /**
     * Debounce example: three calls between two ticks raise changeCounter to 3, and the tick
     * stores 3 in tickCount. If no call comes before the next tick, the counts match, both reset
     * to 0 and refreshTiles is posted; a new call in between just updates tickCount again.
     */
    private class RefreshTask extends TimerTask {
        private int tickCount = 0;

        @Override
        public void run() {
            if (needsRedraw) {
                needsRedraw = false;
                mapView.getMapController().requestRender();
            }
            if (dataChanged) {
                if (tickCount == changeCounter) {
                    changeCounter = 0;
                    tickCount = 0;
                    dataChanged = false;
                    mapView.getMapController().post(new MapAction(new Runnable() {
                        @Override
                        public void run() {
                            refreshTiles();
                        }
                    }));
                } else {
                    tickCount = changeCounter;
                }
            }
        }
    }

    /**
     * Needs a drawn frame and a view with positive width and height; it rebuilds the visible tile
     * list for the current zoom and queues loads for tiles with no bitmap.
     */
    private void refreshTiles() {
        if (gl == null) {
            return;
        }
        int viewHeight = mapView.getHeight();
        int viewWidth = mapView.getWidth();

        if (viewHeight <= 0 || viewWidth <= 0) {
            return;
        }

        ActionDispatcher ctrl = mapView.getMapController();
        int scaleLevel = ctrl.getZoomLevel();

        //处理缩放淡入淡出
        {
            // When the first current tile's zoom differs from the map zoom, the earlier fading
            // tiles are dropped and the current ones start fading. With no current tiles the zoom
            // reads as -1, so any leftover fading tiles are recycled.
            int zoomListCurrent = -1;
            if (currentTiles.size() > 0) {
                zoomListCurrent = currentTiles.get(0).getZoom();
            }
            int zoomChange = zoomListCurrent - scaleLevel;
            if (Math.abs(zoomChange) > 0) {
                recycleTiles(fadingTiles);
                //缩放级别改变时清理
                for (HeatTile tile : currentTiles) {
                    tile.setListener(this);
                    fadingTiles.add(tile);
                }
                currentTiles.clear();
            }
        }

        // The previous tiles, indexed by key, are the pool that new tiles may take bitmaps and
        // textures from.
        ArrayList<HeatTile> temp = new ArrayList<>(currentTiles);
        ArrayList<HeatTile> listNeedload = new ArrayList<>();
        currentTiles.clear();

        HashMap<String, HeatTile> map = new HashMap<>();
        for (HeatTile tile : temp) {
            map.put(tile.getKey(), tile);
        }

        // All four screen corners are projected because a rotated map makes any corner the extreme
        // one; their bounding box covers the whole view.
        ScreenPoint leftTop = screenToPixel(new ScreenPoint(0, 0));
        ScreenPoint leftBottom = screenToPixel(new ScreenPoint(0, ScreenInfo.height));
        ScreenPoint rightTop = screenToPixel(new ScreenPoint(ScreenInfo.width, 0));
        ScreenPoint rightBottom = screenToPixel(new ScreenPoint(ScreenInfo.width, ScreenInfo.height));

        ScreenPoint realLeftTop = new ScreenPoint();
        realLeftTop.x = minOfFour(leftTop.x, leftBottom.x, rightBottom.x, rightTop.x);
        // Pixel y grows upward here, so the top edge is the largest y.
        realLeftTop.y = maxOfFour(leftTop.y, leftBottom.y, rightBottom.y, rightTop.y);

        ScreenPoint realRightBottom = new ScreenPoint();
        realRightBottom.x = maxOfFour(leftTop.x, leftBottom.x, rightBottom.x, rightTop.x);
        realRightBottom.y = minOfFour(leftTop.y, leftBottom.y, rightBottom.y, rightTop.y);

        HeatTile tileLeftTop = pixelToTile(realLeftTop, scaleLevel);
        HeatTile tileRightBottom = pixelToTile(realRightBottom, scaleLevel);

        // Rows go from the top tile index down to the bottom one, matching the y-up pixel space.
        for (int tileX = tileLeftTop.getX(); tileX <= tileRightBottom.getX(); tileX++) {
            for (int tileY = tileLeftTop.getY(); tileY >= tileRightBottom.getY(); tileY--) {
                HeatTile tile = new HeatTile(tileX, tileY, scaleLevel);
                // Tile edges in pixel space, with the top edge at (y+1)*256; both are converted to
                // the base coordinates that loadTileData works in.
                ScreenPoint tileLeftTopPixel = new ScreenPoint(tile.getX() * 256, (tile.getY() + 1) * 256);
                ScreenPoint leftTop20 = pixelConverter.toBaseCoordinate(tileLeftTopPixel);
                ScreenPoint tileRightBottomPixel = new ScreenPoint((tile.getX() + 1) * 256, tile.getY() * 256);
                ScreenPoint rightBottom20 = pixelConverter.toBaseCoordinate(tileRightBottomPixel);
                tile.setLeftTop20(leftTop20);
                tile.setRightBottom20(rightBottom20);
                currentTiles.add(tile);
                HeatTile oTile = map.get(tile.getKey());
                // A previous tile with the same key and a bitmap hands over its texture and bitmap
                // and is removed from the pool, so it is not recycled below.
                if (oTile == null || oTile.getBitmap() == null) {
                    listNeedload.add(tile);
                } else {
                    tile.setTexture(oTile.getTextureId(), oTile.getBitmap());
                    temp.remove(oTile);
                }
            }
        }

        // Tiles left in the pool are no longer visible; loads still queued from the last refresh
        // are dropped before the new ones are queued.
        recycleTiles(temp);
        tileTaskQueue.clear();
        try {
            for (HeatTile tile : listNeedload) {
                tileExecutor.execute(new TileLoadTask(tile));
            }
        } catch (Exception e) {

        }
    }

    private double maxOfFour(double one, double two, double three, double four) {
        return Math.max(Math.max(one, two), Math.max(three, four));
    }

    private double minOfFour(double one, double two, double three, double four) {
        return Math.min(Math.min(one, two), Math.min(three, four));
    }

    private ScreenPoint screenToPixel(ScreenPoint screenPoint) {
        GeoPoint leftTopGeo = mapView.getProjection().screenToGeo(screenPoint);
        return ProjectionUtils.geoToScreen(pixelConverter.getProjection(), leftTopGeo);
    }

    /**
     * Truncates division by 256: for example, pixel (700.5, 300) gives tile (2, 1).
     */
    private HeatTile pixelToTile(ScreenPoint point, int scaleLevel) {
        int x = (int) (point.x / 256d);
        int y = (int) (point.y / 256d);
        return new HeatTile(x, y, scaleLevel);
    }

    /**
     * Skips ready tiles, then tries the disk cache, and only then builds the bitmap from nodes.
     */
    private void loadTileData(HeatTile tile) {
        if (tile.isReady()) {
            return;
        }

        if (tileCache.loadTile(tile)) {
            return;
        }

        int rows = 256 / pixelScale;
        int columns = 256 / pixelScale;
        ScreenPoint leftTop20 = tile.getLeftTop20();
        ScreenPoint rightBottom20 = tile.getRightBottom20();
        // Converts base units to pixels at the tile's zoom: at zoom 18 the factor is 1/4, so a
        // radius of 20 pixels pads the query by 80 base units.
        double zoomScale = 1.0 / Math.pow(2, 20 - tile.getZoom());
        // Padding by the radius includes nodes just outside the tile whose kernel still reaches
        // its edge cells; top means larger y, so the top edge moves up.
        ScreenPoint paddingLeftTop20 = new ScreenPoint(leftTop20.x - radius / zoomScale, leftTop20.y + radius / zoomScale);
        ScreenPoint paddingRightBottom20 = new ScreenPoint(rightBottom20.x + radius / zoomScale, rightBottom20.y - radius / zoomScale);
        List<HeatNode> nodes = nodeSource.queryNodes(paddingLeftTop20, paddingRightBottom20, zoomScale);
        int[] colors = new int[256 / pixelScale * 256 / pixelScale];
        float[] pointValues = null;
        if (!nodes.isEmpty()) {
            if (pointValues == null) {
                pointValues = new float[256 / pixelScale * 256 / pixelScale];
            }
            for (HeatNode node : nodes) {
                ScreenPoint mapPoint = node.getPoint();
                double value = node.getValue();
                // Node offset from the tile's top-left corner, with y flipped so it grows downward
                // like bitmap rows.
                double spx = mapPoint.x - leftTop20.x;
                double spy = leftTop20.y - mapPoint.y;
                double scale = pixelConverter.getScaleForZoom(tile.getZoom());
                double x = spx * scale;
                double y = spy * scale;
                if (value > 0) {
                    // Adds the kernel, weighted by the node value, around the node's position;
                    // cells outside the tile are skipped, so edge nodes contribute only their
                    // overlap. Nodes with a value of 0 or less add nothing.
                    for (int i = 0; i < radius * 2; i++) {
                        for (int j = 0; j < radius * 2; j++) {
                            int column = (int) (x - radius + i) / pixelScale;
                            int row = (int) (y - radius + j) / pixelScale;
                            if (row >= 0 && column >= 0 && row < rows && column < columns) {
                                pointValues[row * columns + column] += heatKernel[j * 2 * radius + i] * value;
                            }
                        }
                    }
                }
            }

            // Cells with no heat keep color 0, which is fully transparent in ARGB_8888.
            for (int idColor = 0; idColor < columns * rows; idColor++) {
                if (pointValues[idColor] > 0) {
                    colors[idColor] = colorMapper.colorForValue(pointValues[idColor]);
                }
            }
        }
        Bitmap bitmap;
        try {
            // The bitmap is written to the disk cache before it is set on the tile, so a later
            // load of the same tile can read it back; markDirty gets it rendered.
            bitmap = Bitmap.createBitmap(colors, columns, rows, Bitmap.Config.ARGB_8888);
            tileCache.saveTile(tile, bitmap);
            tile.setBitmap(bitmap);
            markDirty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapMoved() {
        requestRedraw();
    }

    @Override
    public void onTransformChanged(MapParam.ChangeType changeType) {
        if (changeType != MapParam.ChangeType.NO_CHANGED) {
            requestRedraw();
        }
    }

    /**
     * Rotations of 1 or less either way do not trigger a tile refresh.
     */
    @Override
    public void onRotate(double angle) {
        // 角度变化超过1时刷新
        if (angle > 1 || angle < -1) {
            requestRedraw();
        }
    }

    /**
     * Removal is posted through the map controller, the same path refreshTiles uses to change
     * fadingTiles.
     */
    @Override
    public void onTileFadedOut(final HeatTile tileFadedOut) {
        mapView.getMapController().post(new MapAction(new Runnable() {
            @Override
            public void run() {
                fadingTiles.remove(tileFadedOut);
                textureCache.remove(tileFadedOut.getKey());
                tileFadedOut.recycle();
            }
        }));
    }

    public PixelConverter getPixelConverter() {
        return pixelConverter;
    }
}
