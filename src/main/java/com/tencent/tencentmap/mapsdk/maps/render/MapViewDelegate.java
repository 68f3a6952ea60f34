/*
 * Implements the map's camera, projection and settings interfaces by forwarding calls to one
 * MapContext2 view and its map controller. moveCamera and animateCamera dispatch on the update's
 * type code to private helpers. Each helper either sets center, scale, rotate and skew directly,
 * or builds a MapAnimation and starts it on the controller. The controller hands each animation
 * frame to animationEventListener, which applies it, while animationCallback lets the animation
 * read the current map state. Bounds fits compute a zoom and a shifted center with level-20
 * Mercator pixel math (toPixel and toGeo). A fit requested before the view has a size is parked in
 * the view's pending fields and replayed by surfaceReadyTask once the surface has one.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

/**
 * Owns one MapContext2 created in the constructor and used by nearly every method. Lifecycle calls
 * go both to that view and to the static sharedLifecycle manager, which all instances of this
 * class share.
 */
public final class MapViewDelegate extends MapControllerDelegate implements MapControl, MapQueryControl, MapSettingsControl {
    // the map view that does the rendering
    private MapContext2 mapView = null;
    // map's context
    private Context context = null;
    private final GeoPoint pendingGeoCenter = null;
    private final GeoPoint pendingGeoSpan = null;
    /**
     * Replays a bounds fit that zoomToBounds or zoomToBoundsPadded parked while the view had zero
     * width or height. It is installed as the view's surface-changed listener only while such a
     * request is pending.
     */
    private final SurfaceChangedCallback surfaceReadyTask = new SurfaceChangedCallback() {

        @Override
        public void onSurfaceChanged() {
            // wait until the view has a size
            if (mapView.mapWidth == 0 || mapView.mapHeight == 0) {
                return;
            }
            // The listener is removed only after a non-zero size is seen, so surface changes that
            // still report zero keep it armed; removing it here stops a later resize from
            // refitting the same bounds again.
            mapView.setOnSurfaceChangedListener(null);
            // The listener can fire with nothing parked, for example if the pending fields were
            // cleared by an earlier replay; in that case it just stays unregistered.
            if (mapView.pendingSouthwest == null || mapView.pendingNortheast == null) {
                return;
            }
            GeoPoint geoNew = new GeoPoint();
            float fZoomlevel = 0;
            // Both branches make the same call when all four pads are zero, since the fields then
            // hold zeros; in either case geoNew receives the center, shifted for unequal padding,
            // that calculateZoomLevelPadded computes.
            if (mapView.pendingPadLeft == 0 && mapView.pendingPadRight == 0 && mapView.pendingPadTop == 0
                    && mapView.pendingPadBottom == 0) {
                fZoomlevel = calculateZoomLevelPadded(0, 0, 0, 0,
                        mapView.pendingSouthwest, mapView.pendingNortheast, geoNew);
            } else {
                fZoomlevel = calculateZoomLevelPadded(mapView.pendingPadLeft,
                        mapView.pendingPadRight, mapView.pendingPadTop, mapView.pendingPadBottom,
                        mapView.pendingSouthwest, mapView.pendingNortheast, geoNew);
            }
            TencentMap.CancelableCallback callback = mapView.pendingCallback;
            int late6 = geoNew.getLatitudeE6();
            int lnge6 = geoNew.getLongitudeE6();
            // Rotate and skew are animated back to 0 because the fit computation assumes a flat,
            // north-up view. No duration is set here, unlike the helpers that receive one from
            // animateCamera.
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setRotate(0.0F);
            animateAct.setSkew(0.0F);
            animateAct.setCenter(late6, lnge6);
            animateAct.setZoom(fZoomlevel);
            animateAct.setAnimationCallback(animationCallback);
            // The callback that the caller handed in when the request was parked is attached, so
            // it fires for this replayed animation.
            animateAct.setCallback(callback);
            mapView.getMapController().startAnimation(animateAct);
            // Clears the parked bounds, pads and callback so that no stale request survives for
            // the next time surfaceReadyTask is registered.
            mapView.pendingSouthwest = null;
            mapView.pendingNortheast = null;
            mapView.pendingPadLeft = 0;
            mapView.pendingPadRight = 0;
            mapView.pendingPadTop = 0;
            mapView.pendingPadBottom = 0;
            mapView.pendingCallback = null;
        }
    };
    // applies each animation frame (fix point, scroll, zoom, center, rotate, skew) to the map
    private ActionDispatcher.ActionListener animationEventListener = new ActionDispatcher.ActionListener() {

        @Override
        public void onAction(MapAction act) {
            // Only actions whose type equals the code that every MapAnimation in this class is
            // constructed with are handled; other actions, and objects of that type that are not
            // MapAnimation, are ignored.
            if (act.type == 10000) {
                if (act instanceof MapAnimation) {
                    MapAnimation animateAct = (MapAnimation) act;
                    // Parts of a frame are applied in a fixed order: fix point, scroll, zoom,
                    // center, rotate, skew. Each part is applied only if the animation carries it,
                    // so a scroll-only animation leaves center and zoom alone.
                    if (animateAct.hasFix() == true) {
                        int ifixx = animateAct.getFixX();
                        int ifixy = animateAct.getFixY();
                        // Translates the map so the fix pixel lands on the view center. For
                        // example, in a 1080x1920 view with the fix at (540, 1500), this is
                        // translate(0, 960 - 1500) = translate(0, -540).
                        if (animateAct.isFixCenter()) {
                            mapView.getMapController().translate(
                                    mapView.mapWidth / 2 - ifixx,
                                    mapView.mapHeight / 2 - ifixy);
                        }
                    }
                    if (animateAct.hasScroll() == true) {
                        int scrollx = animateAct.getScrollX();
                        int scrolly = animateAct.getScrollY();
                        mapView.getMapController().translate(
                                scrollx, scrolly);
                    }
                    if (animateAct.hasZoom() == true) {
                        // The frame's interpolated zoom value is passed to the controller as its
                        // animation scale.
                        float curScale = animateAct.getZoom();
                        mapView.getMapController().setAnimationScale(curScale);
                    }
                    if (animateAct.hasCenter() == true) {
                        int lat = animateAct.getCenterLat();
                        int lng = animateAct.getCenterLng();
                        mapView.getMapController().setCenter(lat, lng);
                        // Navigation animations also record the center on the view, which
                        // animationCallback.getNaviCenter later reports back to running
                        // animations.
                        if (animateAct.isNavi()) {
                            mapView.setNaviCenter(lat, lng);
                        }
                    }
                    if (animateAct.hasRotate()) {
                        float rotate = animateAct.getRotate();
                        mapView.getMapController().setRotate(rotate);
                    }
                    if (animateAct.hasSkew()) {
                        float skew = animateAct.getSkew();
                        mapView.getMapController().setSkew(skew);
                    }
                }
            }
        }
    };
    // map's animation callback api class
    private MapAnimation.AnimationCallback animationCallback = new MapAnimation.AnimationCallback() {

        @Override
        public float getScale() {
            if (mapView == null) {
                return 0;
            }
            // map's scale
            return mapView.getMapController().getScale();
        }

        @Override
        public int getMaxLevel() {
            if (mapView == null) {
                return 0;
            }
            return mapView.getMap().getMaxLevel();
        }

        @Override
        public GeoPoint getCenter() {
            if (mapView == null) {
                return null;
            }
            return mapView.getMapController().getCenter();
        }

        @Override
        public float getRotate() {
            if (mapView == null) {
                return 0;
            }
            return mapView.getMapController().getRotate();
        }

        @Override
        public float getSkew() {
            if (mapView == null) {
                return 0;
            }
            return mapView.getMapController().getSkew();
        }

        @Override
        public float getZoom() {
            if (mapView == null) {
                return 0;
            }
            // Reports the fractional zoom from getCurrentZoom (level plus log2 of the GL scale),
            // not the controller's raw scale that getScale returns.
            return getCurrentZoom();
        }

        @Override
        public GeoPoint getNaviCenter() {
            if (mapView == null) {
                return null;
            }
            return mapView.getNaviCenter();
        }

        @Override
        public void post(Runnable run) {
            // The runnable is dropped without error if it, the view or the view's handler is null;
            // otherwise it runs later on that handler's thread.
            if (run != null && mapView != null && mapView.handler != null) {
                mapView.handler.post(run);
            }
        }
    };
    // listens for the camera becoming idle and fires the camera change and map loaded callbacks
    private CameraIdleListener cameraIdleListener = new CameraIdleListener() {

        @Override
        public void onCameraIdle() {
            // The camera position is only computed when a change listener is registered, and it is
            // read at idle time, so it reflects where the camera finally stopped.
            if (mapView.cameraChangeListener != null) {
                CameraPosition cameraposition = getCameraPosition();
                mapView.cameraChangeListener.onCameraChangeFinished(cameraposition);
            }
            if (mapView.mapLoadedCallback != null) {
                mapView.mapLoadedCallback.onMapLoaded();
            }
            // The loaded callback is cleared after the first idle, so onMapLoaded fires at most
            // once per setOnMapLoadedCallback call; the camera change listener is kept.
            mapView.mapLoadedCallback = null;
        }
    };


    /**
     * Instantiates a new map view.
     *
     * @param layout the layout
     * @param ctx    the ctx
     */
    public MapViewDelegate(ViewGroup layout, Context ctx) {
        // Setup order matters: the view is created and initialised before setMapDelegate and
        // before the listeners are attached to its controller, because those calls all go through
        // mapView.
        context = ctx;
        // mapView is always null at this point, because the field initialiser has just run, so
        // every delegate builds its own view.
        if (mapView == null) {
            mapView = new MapContext2(context);
            mapView.init(context);
        }
        // GeoUtils.objectPool is static; only the first delegate creates it, with capacity 10, and
        // later delegates reuse it.
        if (GeoUtils.objectPool == null) {
            GeoUtils.objectPool = new ObjectPool(10);
        }
        mapView.setMapDelegate(this);
        // sharedLifecycle is static, so only the first delegate creates, resumes and starts it.
        // After that, onResume, onPause and onStop from any delegate change this one shared
        // manager.
        if (sharedLifecycle == null) {
            sharedLifecycle = new MapLifecycleManager();
            sharedLifecycle.resume();
            sharedLifecycle.start();

        }
        // Without animationEventListener, the animations started by the helpers would run but
        // never move the map; the idle listener drives the camera-finished and map-loaded
        // callbacks.
        mapView.getMapController().addActionListener(animationEventListener);
        mapView.getMapController().addCameraIdleListener(cameraIdleListener);
    }

    /**
     * Removes the idle listener, destroys the view and drops the context reference. It also clears
     * the static object pool, which affects every delegate using GeoUtils, not just this one.
     */
    public void release() {
        // Destroy the map view.
        if (mapView != null) {
            mapView.getMapController().removeCameraIdleListener(cameraIdleListener);
            mapView.destroy();
            mapView = null;
        }
        if (context != null) {
            context = null;
        }

        if (GeoUtils.objectPool != null) {
            GeoUtils.objectPool.clear();
        }
    }

    @Override
    public LatLng fromScreenLocation(Point point) {
        // The Android pixel point is wrapped in the projection's ScreenPoint type, converted to a
        // GeoPoint, and then turned into a LatLng by GeoUtils.
        ScreenPoint doublePt = new ScreenPoint(point.x, point.y);
        GeoPoint geoPt = mapView.getProjection().fromScreenLocation(doublePt);
        return GeoUtils.toLatLng(geoPt);
    }

    @Override
    public Point toScreenLocation(LatLng latlng) {
        Point pt = null;
        if (mapView == null) {
            return null;
        }
        GeoPoint geoPt = GeoUtils.toGeoPoint(latlng);
        ScreenPoint asPixel = mapView.getProjection().toScreenLocation(geoPt);
        pt = new Point();
        // The projection returns fractional pixels, which are rounded to the nearest integer: 10.5
        // becomes 11 and 10.4 becomes 10. Math.round on a double returns a long, hence the int
        // cast.
        pt.x = (int) Math.round(asPixel.x);
        pt.y = (int) Math.round(asPixel.y);
        return pt;
    }

    @Override
    public double latitudeToMercator(double lat) {
        return mapView.getProjection().latitudeToMercator(lat);
    }


    /**
     * Gets the visible region.
     *
     * @return the visible region
     */
    @Override
    public VisibleRegion getVisibleRegion() {
        // get geodetic coordinates of the view's four corners
        Point ptNearLeft = new Point(0, mapView.mapHeight);
        Point ptNearRight = new Point(mapView.mapWidth,
                mapView.mapHeight);
        Point ptFarLeft = new Point(0, 0);
        Point ptFarRight = new Point(mapView.mapWidth, 0);
        LatLng geoNearLeft = fromScreenLocation(ptNearLeft);
        LatLng geoNearRight = fromScreenLocation(ptNearRight);
        LatLng geoFarLeft = fromScreenLocation(ptFarLeft);
        LatLng geoFarRight = fromScreenLocation(ptFarRight);
        LatLngBounds geoBounds = LatLngBounds.builder()
                .include(geoNearLeft).include(geoNearRight)
                .include(geoFarLeft).include(geoFarRight).build();
        return new VisibleRegion(geoNearLeft, geoNearRight,
                geoFarLeft, geoFarRight, geoBounds);
    }

    /**
     * Gets the map view.
     *
     * @return the map view
     */
    @Override
    public View getMapView() {
        return mapView;
    }

    /**
     * The non-animated step changes the controller's integer level by one. The animated step zooms
     * by +1 relative to the current zoom, over the given duration.
     */
    private void zoomIn(boolean boAnimati, long duration, TencentMap.CancelableCallback callback) {
        if (boAnimati == false) {
            int icurlevel = mapView.getMapController().getLevel();
            icurlevel++;
            mapView.getMapController().setLevel(icurlevel);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.zoomBy(1.0F);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(callback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    /**
     * Mirror of zoomIn: the integer level is decreased by one, or the animation zooms by -1.
     */
    private void zoomOut(boolean animation, long duration, TencentMap.CancelableCallback cancelback) {
        if (animation == false) {
            int icurlevel = mapView.getMapController().getLevel();
            icurlevel--;
            mapView.getMapController().setLevel(icurlevel);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.zoomBy(-1.0F);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void scrollBy(float ixPixel, float iyPixel, boolean boAnimation, long duration, TencentMap.CancelableCallback cancelback) {
        if (mapView == null) {
            return;
        }
        //invalid input, unmove, no scroll
        if (ixPixel == 0 && iyPixel == 0) {
            return;
        }
        // Fractional pixels are truncated toward zero: 10.7 becomes 10 and -3.9 becomes -3.
        int ixFromAxis = (int) ixPixel;
        int iyFromAxis = (int) iyPixel;
        if (boAnimation == false) {
            mapView.getMapController().scrollBy(ixFromAxis,
                    iyFromAxis);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setScroll(ixFromAxis, iyFromAxis);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void zoomTo(float fZoom, boolean boAnimate, long duration, TencentMap.CancelableCallback cancelback) {
        if (mapView == null) {
            return;
        }
        if (boAnimate == false) {
            // The target scale is 1 / 2^(max - zoom), with the zoom capped at the max level. With
            // max 20, zoom 17 gives 1/8 = 0.125, and zoom 22 is capped to 20, giving 1. No lower
            // bound is applied here.
            int imaxlevel = mapView.getMap().getMaxLevel();
            double dTargetRate = 1f / Math.pow(2.0f,
                    (imaxlevel - (fZoom >= imaxlevel ? imaxlevel
                            : fZoom)));
            mapView.getMapController().zoomToScale(
                    (float) dTargetRate);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setZoom(fZoom);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void zoomBy(float fZoom, boolean boAminate, long duration, TencentMap.CancelableCallback cancelBack) {
        // A zero delta returns before any work, since it would leave the scale unchanged; this
        // also means no animation is started and no callback fires.
        if (mapView == null || fZoom == 0) {
            return;
        }
        if (boAminate == false) {
            float fSpanRate = 0;
            // Both branches yield 2^fZoom: -2 gives 1/2^2 = 0.25 and +1 gives 1/0.5 = 2. The
            // current scale is multiplied by this, so +1 doubles the scale and -2 quarters it.
            if (fZoom < 0) {
                fSpanRate = (float) (1 / Math.pow(2.0,
                        (Math.abs(fZoom))));
            } else {
                fSpanRate = (float) (1 / Math.pow(0.5,
                        (Math.abs(fZoom))));
            }
            float fTotalScale = mapView.getMapController().getScale();
            float fNewTarget = fTotalScale * fSpanRate;
            mapView.getMapController().zoomToScale(fNewTarget);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.zoomBy(fZoom);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelBack);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void zoomAt(float fZoom, float x, float y, boolean boAnimate, long duration, TencentMap.CancelableCallback cancelBack) {
        if (mapView == null || fZoom == 0) {
            return;
        }
        if (boAnimate == false) {
            float fSpanRate = 0;
            if (fZoom < 0) {
                fSpanRate = (float) (1 / Math.pow(2.0,
                        (Math.abs(fZoom))));
            } else {
                fSpanRate = (float) (1 / Math.pow(0.5,
                        (Math.abs(fZoom))));
            }
            // The same 2^fZoom rate is applied around the focus point (x, y), with the view center
            // passed as the reference point, so the content under the focus stays in place.
            mapView.getMapController().scaleAround(fSpanRate, x, y,
                    mapView.mapWidth / 2, mapView.mapHeight / 2,
                    null);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            // In the animated path the focus becomes the animation's fix point, which
            // animationEventListener uses to translate the map on each frame.
            animateAct.setFixPoint((int) x, (int) y);
            animateAct.zoomBy(fZoom);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelBack);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void moveToPosition(CameraPosition cameraPosition, boolean boAnimate, long duration, TencentMap.CancelableCallback callback) {
        if (mapView == null || cameraPosition == null) {
            return;
        }
        // The target is converted to an E6 GeoPoint before the branch; the non-animated path uses
        // it without a null check, while the animated path skips the center when it is null.
        GeoPoint geoCenter = GeoUtils.toGeoPoint(cameraPosition.target);
        if (boAnimate == false) {
            float fZoom = cameraPosition.zoom;
            int imaxlevel = mapView.getMap().getMaxLevel();
            if (fZoom >= imaxlevel) {
                fZoom = imaxlevel;
            }
            // Uses the same 1 / 2^(max - zoom) formula as zoomTo. The center is set first, then
            // scale, rotate and skew, each directly on the controller.
            double dTargetRate = 1f / Math.pow(2.0f, (imaxlevel - fZoom));
            mapView.getMapController().setCenter(geoCenter.getLatitudeE6(), geoCenter.getLongitudeE6());
            mapView.getMapController().setScale((float) (dTargetRate));
            mapView.getMapController().setRotate(cameraPosition.rotate);
            mapView.getMapController().setSkew(cameraPosition.skew);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            if (geoCenter != null) {
                animateAct.setCenter(geoCenter.getLatitudeE6(), geoCenter.getLongitudeE6());
            }
            animateAct.setZoom(cameraPosition.zoom);
            animateAct.setRotate(cameraPosition.rotate);
            animateAct.setSkew(cameraPosition.skew);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setDuration(duration);
            animateAct.setCallback(callback);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void moveToLatLngZoom(double dlat, double dlong, float zoom, boolean boAnimate, long duration, TencentMap.CancelableCallback cancelback) {
        if (mapView == null) {
            return;
        }
        // Degrees are converted to integer millionths by truncation: 39.9087654 becomes 39908765,
        // and negative values truncate toward zero.
        int late6 = (int) (dlat * 1000000);
        int lnge6 = (int) (dlong * 1000000);
        if (boAnimate == false) {
            int imaxlevel = mapView.getMap().getMaxLevel();
            // Same capped formula as zoomTo: for max 20 and zoom 18.5, 2^-1.5 gives a scale of
            // about 0.354.
            double dTargetRate = 1f
                    / Math.pow(2.0f,
                    (imaxlevel - (zoom >= imaxlevel ? imaxlevel
                            : zoom)));
            mapView.getMapController().setCenter(late6,
                    lnge6);
            mapView.getMapController().setScale(
                    (float) (dTargetRate));
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setCenter(late6, lnge6);

            animateAct.setZoom(zoom);

            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    private void moveToLatLng(double dlat, double dlong, boolean boAnimate, long duration, TencentMap.CancelableCallback cancelback) {
        if (mapView == null) {
            return;
        }
        int late6 = (int) (dlat * 1000000);
        int lnge6 = (int) (dlong * 1000000);
        // Only the center changes; the zoom, rotation and skew are left as they are.
        if (boAnimate == false) {
            mapView.getMapController().setCenter(late6,
                    lnge6);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setCenter(late6, lnge6);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(cancelback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    /**
     * Returns without effect if the bounds or either corner is null. The same padding is used on
     * all four sides.
     */
    private void zoomToBounds(LatLngBounds bounds, int padding, boolean boAnimate, long duration, TencentMap.CancelableCallback callback) {
        if (bounds == null || bounds.northeast == null
                || bounds.southwest == null) {
            return;
        }
        // A zero-size view cannot be fitted, because calculateZoomLevelPadded would return 0. So
        // the request is stored on the view and surfaceReadyTask replays it; a later parked
        // request overwrites an earlier one.
        if (mapView.mapWidth == 0 || mapView.mapHeight == 0) {
            // no size yet, apply once the surface is ready
            mapView.pendingSouthwest = bounds.southwest;
            mapView.pendingNortheast = bounds.northeast;
            mapView.pendingPadding = padding;
            mapView.pendingPadLeft = padding;
            mapView.pendingPadRight = padding;
            mapView.pendingPadTop = padding;
            mapView.pendingPadBottom = padding;
            mapView.pendingCallback = callback;
            mapView.setOnSurfaceChangedListener(surfaceReadyTask);
            return;
        }
        // Cancels any replay still armed from an earlier parked request, so it cannot override
        // this fit when the surface next changes.
        mapView.setOnSurfaceChangedListener(null);
        GeoPoint geoNew = new GeoPoint();
        float fZoomlevel = calculateZoomLevelPadded(padding, padding,
                padding, padding, bounds.southwest, bounds.northeast,
                geoNew);
        int late6 = geoNew.getLatitudeE6();
        int lnge6 = geoNew.getLongitudeE6();
        if (boAnimate == false) {
            mapView.getMapController().setCenter(late6, lnge6);
            // The non-animated fit reuses zoomTo's scale formula, which also caps a computed zoom
            // above the max level. Rotate and skew are then reset to 0, because the zoom
            // calculation assumes a flat, north-up view.
            zoomTo(fZoomlevel, false, duration, null);
            mapView.getMapController().setRotate(0.0);
            mapView.getMapController().setSkew(0.0);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setRotate(0.0F);
            animateAct.setSkew(0.0F);
            animateAct.setCenter(late6, lnge6);
            animateAct.setZoom(fZoomlevel);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(callback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    /**
     * There is no null check on mapView here, unlike most other helpers; the non-animated path
     * sets rotate before skew.
     */
    private void rotateSkewTo(float rotate, float skew, boolean aniamte, long duration, TencentMap.CancelableCallback callback) {
        if (aniamte == true) {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setRotate(rotate);
            animateAct.setSkew(skew);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(callback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        } else {
            mapView.getMapController().setRotate(rotate);
            mapView.getMapController().setSkew(skew);
        }
    }

    /**
     * Same flow as zoomToBounds, but with an independent padding for each side. Unequal left/right
     * or top/bottom pads shift the computed center away from the bounds' midpoint.
     */
    private void zoomToBoundsPadded(LatLngBounds bounds, int ipadLeft, int ipadRight, int ipadTop, int ipadBom, boolean boAnimate, long duration, TencentMap.CancelableCallback callback) {
        if (bounds == null || bounds.northeast == null
                || bounds.southwest == null) {
            return;
        }
        // Each pad is stored separately, so surfaceReadyTask replays the fit with the same
        // asymmetric padding.
        if (mapView.mapWidth == 0 || mapView.mapHeight == 0) {
            // no size yet, apply once the surface is ready
            mapView.pendingSouthwest = bounds.southwest;
            mapView.pendingNortheast = bounds.northeast;
            mapView.pendingPadLeft = ipadLeft;
            mapView.pendingPadRight = ipadRight;
            mapView.pendingPadTop = ipadTop;
            mapView.pendingPadBottom = ipadBom;
            mapView.pendingCallback = callback;
            mapView.setOnSurfaceChangedListener(surfaceReadyTask);
            return;
        }
        mapView.setOnSurfaceChangedListener(null);
        GeoPoint geoNew = new GeoPoint();
        float fZoomlevel = calculateZoomLevelPadded(ipadLeft, ipadRight,
                ipadTop, ipadBom, bounds.southwest, bounds.northeast,
                geoNew);
        int late6 = geoNew.getLatitudeE6();
        int lnge6 = geoNew.getLongitudeE6();
        if (boAnimate == false) {
            mapView.getMapController().setCenter(late6, lnge6);
            zoomTo(fZoomlevel, false, duration, null);
            mapView.getMapController().setRotate(0.0);
            mapView.getMapController().setSkew(0.0);
        } else {
            MapAnimation animateAct = new MapAnimation(10000);
            animateAct.setRotate(0.0F);
            animateAct.setSkew(0.0F);
            animateAct.setCenter(late6, lnge6);
            animateAct.setZoom(fZoomlevel);
            animateAct.setAnimationCallback(animationCallback);
            animateAct.setCallback(callback);
            animateAct.setDuration(duration);
            mapView.getMapController().startAnimation(animateAct);
        }
    }

    /**
     * Gets the camera position.
     *
     * @return the camera position
     */
    @Override
    public CameraPosition getCameraPosition() {
        // The camera position is assembled from separate controller reads of center, rotation,
        // skew and level/scale.
        GeoPoint geoCenter = mapView.getMapController().getCenter();
        LatLng mLatlng = GeoUtils.toLatLng(geoCenter);
        float fRotate = mapView.getMapController().getRotate();
        // keep rotate is positive
        if (fRotate < 0) {
            // Negative angles are moved into the positive range: -90 becomes -90 + 360 = 270, and
            // -450 becomes (-450 % 360) + 360 = -90 + 360 = 270. Positive values are passed
            // through unchanged.
            fRotate = fRotate % 360 + 360;
        }
        float fSkew = mapView.getMapController().getSkew();

        // camera zoom = level + log2(scale)
        float fZoom = getCurrentZoom();
        return CameraPosition.builder().zoom(fZoom).target(mLatlng)
                .rotate(fRotate).skew(fSkew).build();
    }



    /**
     * Gets the max zoom level of the map.
     *
     * @return the max zoom level
     */
    @Override
    public float getMaxZoomLevel() {
        // The map's integer maximum level is widened to float for the interface.
        return mapView.getMap().getMaxLevel();
    }

    /**
     * Gets the min zoom level.
     *
     * @return the min zoom level
     */
    @Override
    public float getMinZoomLevel() {
        return mapView.getMap().getMinLevel();
    }

    /**
     * Move camera .
     *
     * @param cameraupdate the cameraupdate
     */
    @Override
    public void moveCamera(CameraUpdate cameraupdate) {
        // Every branch passes false for animation, so the map changes synchronously and no
        // callback is involved.
        long duration = 0;// move without animation
        if (cameraupdate == null) {
            return;
        }
        CameraParam mcamerPara = cameraupdate.getParams();
        if (mcamerPara == null) {
            return;
        }
        // Type codes: 0 zoom in, 1 zoom out, 2 scroll, 3 zoom to a level, 4 zoom by an amount, 5
        // zoom at a screen point, 6 full camera position, 7 center, 8 center and zoom, 9 bounds
        // with padding, 10 padded bounds with one padding, 11 bounds with per-side padding, 12
        // rotate and skew. Any other type is ignored.
        switch (mcamerPara.type) {
            case 0: {
                zoomIn(false, duration, null);
                break;
            }
            case 1: {
                zoomOut(false, duration, null);
                break;
            }
            case 2: {
                float ixpixel = mcamerPara.scrollX;
                float iypixel = mcamerPara.scrollY;
                scrollBy(ixpixel, iypixel, false, duration, null);
                break;
            }
            case 3: {
                float fZoomLevel = mcamerPara.zoomLevel;
                zoomTo(fZoomLevel, false, duration, null);
                break;
            }
            case 4: {
                float fZoom = mcamerPara.zoomAmount;
                zoomBy(fZoom, false, duration, null);
                break;
            }
            case 5: {
                float fZoom = mcamerPara.zoomAtAmount;
                float iX = mcamerPara.zoomFocus.x;
                float iY = mcamerPara.zoomFocus.y;
                zoomAt(fZoom, iX, iY, false, duration, null);
                break;
            }
            case 6: {
                moveToPosition(mcamerPara.cameraPosition, false, duration, null);
                break;
            }
            case 10: {
                // Type 10 reads paddedBounds with the single padding value on all four sides,
                // while type 9 reads bounds through zoomToBounds; both reach the same fit
                // calculation.
                zoomToBoundsPadded(mcamerPara.paddedBounds, mcamerPara.padding, mcamerPara.padding,
                        mcamerPara.padding, mcamerPara.padding, false, duration, null);
                break;
            }
            case 9: {
                zoomToBounds(mcamerPara.bounds, mcamerPara.boundsPadding, false,
                        duration, null);
                break;
            }
            case 7: {
                double dlat = mcamerPara.target.latitude;
                double dlong = mcamerPara.target.longitude;
                moveToLatLng(dlat, dlong, false, duration,
                        null);
                break;
            }
            case 8: {
                double dlat = mcamerPara.zoomTarget.latitude;
                double dlong = mcamerPara.zoomTarget.longitude;
                float fZoom = mcamerPara.zoomTargetLevel;
                moveToLatLngZoom(dlat, dlong,
                        fZoom, false, duration, null);
                break;
            }
            case 11: {
                zoomToBoundsPadded(mcamerPara.paddedBounds, mcamerPara.padLeft,
                        mcamerPara.padRight, mcamerPara.padTop, mcamerPara.padBottom,
                        false, duration, null);
                break;
            }
            case 12: {
                rotateSkewTo(mcamerPara.rotate, mcamerPara.skew,
                        false, duration, null);
                break;
            }
        }
    }

    /**
     * Animate camera .
     *
     * @param cameraupdate the cameraupdate
     * @param duration     the duration
     * @param callback     the callback
     */
    @Override
    public void animateCamera(CameraUpdate cameraupdate,
                                     long duration, TencentMap.CancelableCallback callback) {
        // Mirrors moveCamera with the same type codes, but every helper takes its animated branch,
        // receiving the caller's duration and callback.
        if (cameraupdate == null) {
            return;
        }
        CameraParam mcamerPara = cameraupdate.getParams();
        if (mcamerPara == null) {
            return;
        }
        switch (mcamerPara.type) {
            case 0: {
                zoomIn(true, duration, callback);
                break;
            }
            case 1: {
                zoomOut(true, duration, callback);
                break;
            }
            case 2: {
                float ixpixel = mcamerPara.scrollX;
                float iypixel = mcamerPara.scrollY;
                scrollBy(ixpixel, iypixel, true, duration, callback);
                break;
            }
            case 3: {
                float fZoomLevel = mcamerPara.zoomLevel;
                zoomTo(fZoomLevel, true, duration, callback);
                break;
            }
            case 4: {
                float fZoom = mcamerPara.zoomAmount;
                zoomBy(fZoom, true, duration, callback);
                break;
            }
            case 5: {
                float fZoom = mcamerPara.zoomAtAmount;
                float iX = mcamerPara.zoomFocus.x;
                float iY = mcamerPara.zoomFocus.y;
                zoomAt(fZoom, iX, iY, true, duration, callback);
                break;
            }
            case 6: {
                moveToPosition(mcamerPara.cameraPosition, true, duration, callback);
                break;
            }
            case 10: {
                // As in moveCamera, type 10 applies its one padding value to all four sides of
                // paddedBounds.
                zoomToBoundsPadded(mcamerPara.paddedBounds, mcamerPara.padding, mcamerPara.padding,
                        mcamerPara.padding, mcamerPara.padding, true, duration, callback);
                break;
            }
            case 9: {
                zoomToBounds(mcamerPara.bounds, mcamerPara.boundsPadding, true,
                        duration, callback);
                break;
            }
            case 7: {
                double dlat = mcamerPara.target.latitude;
                double dlong = mcamerPara.target.longitude;
                moveToLatLng(dlat, dlong, true, duration, callback);
                break;
            }
            case 8: {
                double dlat = mcamerPara.zoomTarget.latitude;
                double dlong = mcamerPara.zoomTarget.longitude;
                float fZoom = mcamerPara.zoomTargetLevel;
                moveToLatLngZoom(dlat, dlong, fZoom, true, duration, callback);
                break;
            }
            case 11: {
                zoomToBoundsPadded(mcamerPara.paddedBounds, mcamerPara.padLeft,
                        mcamerPara.padRight, mcamerPara.padTop, mcamerPara.padBottom,
                        true, duration, callback);
                break;
            }
            case 12: {
                rotateSkewTo(mcamerPara.rotate, mcamerPara.skew,
                        true, duration, callback);
                break;
            }
        }
    }


    @Override
    public void stopAnimation() {
        // Stops whatever animation the controller is running; whether its callback is notified is
        // decided by the controller.
        mapView.getMapController().stopAnimation();
    }

    /**
     * Sets the map type.
     *
     * @param iMapType the new map type
     */
    @Override
    public void setMapType(int iMapType) {
        // Type 2 switches to satellite and type 1 to the normal map, and the static GeoUtils flag
        // is kept in step. Any other value is ignored and leaves both unchanged.
        if (iMapType == 2) {
            mapView.getMapController().setSatellite(true);
            GeoUtils.setNormalMap(false);
        } else if (iMapType == 1) {
            mapView.getMapController().setSatellite(false);
            GeoUtils.setNormalMap(true);
        }
    }

    /**
     * Gets the map type.
     *
     * @return the map type
     */
    @Override
    public int getMapType() {
        // Reports 2 when the controller is in satellite mode and 1 otherwise, so the values
        // round-trip with setMapType.
        boolean boSatellite = mapView.getMapController().isSatellite();
        return boSatellite ? 2 : 1;
    }

    /**
     * Set traffic enabled
     *
     * @param boTrafficEnable if true then traffic is shown, else hidden
     */
    @Override
    public void setTrafficEnabled(boolean boTrafficEnable) {
        mapView.getMap().setTrafficEnabled(boTrafficEnable);
    }

    /**
     * Checks if is traffic enabled.
     *
     * @return true, if is traffic enabled
     */
    @Override
    public boolean isTrafficEnabled() {
        return mapView.getMap().isTrafficEnabled();
    }

    /**
     * Gets the context the map was created with.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }


    @Override
    void onCreate() {
    }

    @Override
    void onResume() {
        // Resume order is view first, then the shared manager; onStop below stops the manager
        // before the view.
        mapView.onResume();
        sharedLifecycle.resume();
    }

    @Override
    void onPause() {
        mapView.onPause();
        sharedLifecycle.pause();
    }

    @Override
    void onStop() {
        sharedLifecycle.stop();
        mapView.onStop();
    }

    /**
     * Sets the on map click listener.
     *
     * @param onmapclicklistener the new on map click listener
     */
    @Override
    void setOnMapClickListener(TencentMap.OnMapClickListener onmapclicklistener) {
        mapView.mapClickListener = onmapclicklistener;
    }

    /**
     * Sets the on map long click listener.
     *
     * @param onmaplongclicklistener the new on map long click listener
     */
    @Override
    void setOnMapLongClickListener(TencentMap.OnMapLongClickListener onmaplongclicklistener) {
        mapView.mapLongClickListener = onmaplongclicklistener;
    }

    /**
     * Sets the on marker click listener.
     *
     * @param onmarkerclicklistener the new on marker click listener
     */
    @Override
    void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onmarkerclicklistener) {
        mapView.markerClickListener = onmarkerclicklistener;
    }

    /**
     * Sets the on info window click listener.
     *
     * @param oninfowindowclicklistener the new on info window click listener
     */
    @Override
    void setOnInfoWindowClickListener(TencentMap.OnInfoWindowClickListener oninfowindowclicklistener) {
        mapView.infoWindowClickListener = oninfowindowclicklistener;
    }

    /**
     * Sets the on camera change listener.
     *
     * @param oncamerachangelistener the new on camera change listener
     */
    @Override
    void setOnCameraChangeListener(TencentMap.OnCameraChangeListener oncamerachangelistener) {
        // The listener is stored on the view, and the view is told whether it is null.
        // cameraIdleListener reads this field when idle fires, so the newest listener is the one
        // notified.
        mapView.cameraChangeListener = oncamerachangelistener;
        mapView.setCamerChangeListener(oncamerachangelistener == null);
        mapView.getMapController().addCameraIdleListener(cameraIdleListener);
    }

    /**
     * Animate navi.
     *
     * @param mLocation the location
     * @param fRotate   the rotate
     * @param fTilt    the tilt angle
     * @param bo3D      whether 3D
     */
    @Override
    void animateNavi(LatLng mLocation, float fRotate, float fTilt, boolean bo3D) {
        // Equivalent to animateNaviWithLevel with a destination level of 0.
        animateNaviWithLevel(mLocation, fRotate, fTilt, 0, bo3D);
    }

    /**
     * Animate navi with level.
     *
     * @param mLocation  the location
     * @param fRotate    the rotate
     * @param fTilt     the tilt angle
     * @param fDestLevel the dest level
     * @param bo3D       whether 3D
     */
    @Override
    void animateNaviWithLevel(LatLng mLocation, float fRotate, float fTilt, float fDestLevel, boolean bo3D) {
        // Builds a one-second navigation animation to the location, level, rotation and tilt. The
        // navi flag makes each frame also update the view's navi center.
        MapAnimation animateAct = new MapAnimation(10000);
        animateAct.setCenter((int) (mLocation.latitude * 1E6),
                (int) (mLocation.longitude * 1E6));
        animateAct.setZoom(fDestLevel);
        animateAct.setRotate(fRotate);
        animateAct.setSkew(fTilt);
        animateAct.setAnimationCallback(animationCallback);
        animateAct.setNavi(true);
        animateAct.setDuration(1000L);
        // The fix point comes from the view's 3D or 2D navigation settings, so the location is
        // animated onto that pixel rather than the plain view center.
        if (bo3D) {
            animateAct.setFixPoint(mapView.getNaviFixX(),
                    mapView.getNaviFixY());
        } else {
            animateAct.setFixPoint(mapView.getNaviFixX2D(),
                    mapView.getNaviFixY2D());
        }
        // Any running animation is stopped first, so the new navigation step does not compete with
        // a previous one.
        mapView.getMapController().stopAnimation();
        mapView.getMapController().startAnimation(animateAct);
    }


    // always returns 0
    private float computeZoomLevel(int iScreenWidth, int iScreenHigh, GeoPoint geoLeft, GeoPoint geoRight, boolean boWaiting) {
        return 0;
    }

    /**
     * Gets the zoom for bounds.
     *
     * @param leftUpper the left upper
     * @param rightDown the right down
     * @return the zoom for bounds
     */
    @Override
    float getZoomForBounds(LatLng leftUpper, LatLng rightDown) {
        // Both corners are converted from degrees to truncated E6 integers before being passed,
        // with the view's size, to computeZoomLevel.
        GeoPoint geoLeftUpper = new GeoPoint(
                (int) (leftUpper.latitude * 1E6),
                (int) (leftUpper.longitude * 1E6));
        GeoPoint geoRightDown = new GeoPoint(
                (int) (rightDown.latitude * 1E6),
                (int) (rightDown.longitude * 1E6));
        return computeZoomLevel(mapView.mapWidth, mapView.mapHeight,
                geoLeftUpper, geoRightDown, false);
    }

    /**
     * On surface size.
     *
     * @param irealwidth  the irealwidth
     * @param irealheight the irealheight
     */
    @Override
    public void onSurfaceSize(int irealwidth, int irealheight) {
        if (irealwidth == 0 || irealheight == 0 || pendingGeoCenter == null) {
            return;
        }
        if (pendingGeoSpan == null) {

        }
    }

    /**
     * Snapshot.
     *
     * @param handler the handler
     * @param config  the config
     */
    @Override
    void snapshot(Handler handler, Bitmap.Config config) {
        mapView.snapshot(handler, config);
    }

    /**
     * Sets the logo anchor.
     *
     * @param ianchor the new logo anchor
     */
    @Override
    public void setLogoAnchor(int ianchor) {
        // The logo manager holds logo placement; unlike setLogoMarginY and setElementScale, no
        // render is requested here.
        mapView.logoManager.setLogoAnchor(ianchor);
    }

    /**
     * Sets the logo margin x.
     *
     * @param iPixels the i pixels
     */
    @Override
    void setLogoMarginX(int iPixels) {
        mapView.logoManager.setMarginX(iPixels, context);
    }

    /**
     * Sets the logo margin y.
     *
     * @param iPixels the i pixels
     */
    @Override
    void setLogoMarginY(int iPixels) {
        mapView.logoManager.setMarginY(iPixels, context);
        // A render is requested so the new margin shows without waiting for the next map change.
        mapView.getMapController().requestRender();
    }


    /**
     * Gets the city at.
     *
     * @param mlatlng the latitude and longitude
     * @return city name, or null if mlatlng is null
     */
    @Override
    String getCityAt(LatLng mlatlng) {
        if (mlatlng == null) {
            return null;
        }
        // A null location returns null before conversion; otherwise the lookup is done by the map
        // using the E6 point.
        GeoPoint geoLoc = GeoUtils.toGeoPoint(mlatlng);
        return mapView.getMap().getCityName(geoLoc);
    }

    /**
     * set whether the logo for map is visible.
     *
     * @param visible the true or false
     */
    @Override
    void setLogoVisible(boolean visible) {
        if (mapView != null) {
            mapView.setLogoVisible(visible);
        }
    }

    /**
     * Sets the gesture listener.
     *
     * @param listner the new gesture listener
     */
    @Override
    void setGestureListener(TencentMapGestureListener listner) {
        if (mapView != null) {
            mapView.setMapGestureListener(listner);
        }
    }

    /**
     * Sets the infoWindow is still.
     * set to true: infoWindow is still on the marker ,
     * just like marker, follow the map
     *
     * @param boVisible set true or false
     */
    @Override
    void setInfoWindowStill(boolean boVisible) {
        if (mapView != null) {
            mapView.setInfoWindowStill(boVisible);
        }
    }

    /**
     * Sets the element scale.
     *
     * @param itype the element type
     * @param frate the scale rate
     */
    @Override
    void setElementScale(int itype, float frate) {
        if (mapView != null) {
            // The scale is stored by the logo manager, and a render is requested so it takes
            // effect immediately.
            mapView.logoManager.setElementScale(itype, frate, getContext());
            mapView.getMapController().requestRender();
        }
    }

    /**
     * Gets the element scale.
     *
     * @param itype the element type
     * @return the element scale
     */
    @Override
    float getElementScale(int itype) {
        if (mapView == null || mapView.logoManager == null) {
            return 0;
        }
        return mapView.logoManager.getElementScale(itype);
    }

    /**
     * Implemented by surfaceReadyTask and installed through the view's
     * setOnSurfaceChangedListener.
     */
    public interface SurfaceChangedCallback {

        /**
         * On surface changed.
         */
        void onSurfaceChanged();
    }

    /**
     * Sets the sets the scale anchor ratio for map
     * x or y value is in the value range 0-1.0,  > 1 to 1
     * < 0 to 0.
     *
     * @param x the x
     * @param y the y
     */
    @Override
    void setAnchorRatio(float x, float y) {
        if (mapView == null) {
            return;
        }
        // Each ratio is clamped to [0, 1] and then scaled to view pixels: (1.5, -0.2) becomes (1,
        // 0), and (0.5, 0.75) on a 1080x1920 view gives the anchor (540, 1440).
        if (x < 0) {
            x = 0;
        } else if (x > 1) {
            x = 1F;
        }
        if (y < 0) {
            y = 0;
        } else if (y > 1) {
            y = 1F;
        }
        int ix = (int) (mapView.mapWidth * x);
        int iy = (int) (mapView.mapHeight * y);
        mapView.setAnchorPoint(ix, iy);
        // The clamped ratios are kept on the view; getNaviZoomLevelBetween turns them into a
        // center offset relative to 0.5.
        mapView.anchorRatioX = x;
        mapView.anchorRatioY = y;
    }

    /**
     * Sets the compass padding.
     *
     * @param padding the new compass padding
     */
    @Override
    void setCompassPadding(int padding) {
        if (mapView != null) {
            mapView.setCompassExtraPadding(padding);
        }
    }

    /**
     * Gets SDK's version.
     *
     * @return the version
     */
    @Override
    String getVersion() {
        return "3.0.6";
    }

    /**
     * Custom style is not supported here.
     *
     * @param data the style data
     * @param city the city
     * @return always -1
     */
    @Override
    int setCustomStyle(byte[] data, String city) {
        return -1;
    }

    /**
     * Sets the on compass clicked listener.
     *
     * @param listener the new on compass clicked listener
     */
    @Override
    void setOnCompassClickedListener(TencentMap.OnCompassClickedListener listener) {
        if (mapView != null) {
            mapView.compassClickedListener = listener;
        }
    }

    /**
     * geo coordinator to mercator pixel at level 20
     *
     * @param geo
     * @param out
     * @return
     */
    public ScreenPoint toPixel(GeoPoint geo, ScreenPoint out) {
        // The level-20 world is 256 * 2^20 = 268435456 pixels wide, so one degree of longitude is
        // about 745654 pixels. Longitude 0 maps to x = 134217728, and longitude 180 maps to the
        // full width.
        final double mWorldPixels20 = 256 * (1 << 20);
        final double mWorldHalfPixels20 = mWorldPixels20 / 2.0;
        final double mPixelsPerLngDegree20 = mWorldPixels20 / 360.0;
        final double mPixelsPerLngRadian20 = mWorldPixels20 / (2.0 * Math.PI);

        // transform
        double siny = Math.sin((geo.getLatitudeE6() / 1E6)
                * (Math.PI / 180.0));

        // Truncating to 0.9999 effectively limits latitude to
        // 89.189.
        siny = Math.min(Math.max(siny, -0.9999), 0.9999);

        // x grows eastward from the world's middle. y is the world's middle plus the Mercator
        // term, so y grows as latitude increases; at latitude 0 the term is 0 and y = 134217728.
        double x = mWorldHalfPixels20
                + (geo.getLongitudeE6() / 1E6)
                * mPixelsPerLngDegree20;
        double y = mWorldHalfPixels20 + 0.5
                * Math.log((1.0 + siny) / (1.0 - siny))
                * mPixelsPerLngRadian20;

        // A caller-supplied point is filled in and returned; otherwise a new ScreenPoint is
        // allocated.
        if (out == null) {
            out = new ScreenPoint();
        }
        out.set(x, y);
        return out;
    }

    /**
     * Finds the level at which the bounds, in level-20 pixels, fit the view width and the height
     * between the top and bottom pads. The zoom is 20 - log2(span / screen pixels) for the tighter
     * axis. A span of 2,000,000 pixels across 1000 pixels gives log2(2000), about 10.97, for a
     * zoom of about 9.03.
     */
    public float calculateZoomLevel(float fskewAngle, int ipadtop, int ipadbom,
                               LatLng latlngLeftDown, LatLng latlngRightUp) {
        float f;
        int iMapViewWidth = mapView.mapWidth;
        int iMapViewHeight = mapView.mapHeight;
        // The result is 0 when the view has no size yet or either corner is null.
        if (iMapViewWidth == 0 || iMapViewHeight == 0 || latlngLeftDown == null
                || latlngRightUp == null) {
            f = 0;
        } else {
            GeoPoint geoLeftDown = GeoUtils.toGeoPoint(latlngLeftDown);
            GeoPoint geoRightUp = GeoUtils.toGeoPoint(latlngRightUp);
            // Level 20 matches the world size that toPixel projects into, so a ratio of 1 between
            // span and screen means zoom 20.
            int iMaxLevel = 20;
            // compute minimum level
            ScreenPoint ptLeftUp = toPixel(geoLeftDown, null);
            ScreenPoint ptRightDown = toPixel(geoRightUp, null);
            // toPixel's y grows northward and the corners may come in either order, so both
            // differences are made absolute.
            double fWidthDist = ptRightDown.x - ptLeftUp.x;
            if (fWidthDist < 0) {
                fWidthDist = Math.abs(fWidthDist);
            }
            double fHighDist = ptRightDown.y - ptLeftUp.y;
            if (fHighDist < 0) {
                fHighDist = Math.abs(fHighDist);
            }

            double fMapScale = 1.0f;

            fWidthDist = fWidthDist * fMapScale;
            fHighDist = fHighDist * fMapScale;
            // skew
            int iScreenWidth = iMapViewWidth;
            // Only the vertical padding is subtracted; the whole view width is used for the
            // horizontal fit.
            int iScreenHigh = iMapViewHeight - ipadtop - ipadbom;
            // The skew angle 90 is replaced by 89, because cos(90°) is 0 and the division below
            // would have no finite result.
            if (fskewAngle == 90) {
                fskewAngle = 89;
            }
            double radian = (fskewAngle * Math.PI / 180);
            double cosValue = Math.cos(radian);
            // Dividing by the cosine enlarges the usable height for a tilted view: at 60° skew,
            // 800 pixels become 800 / 0.5 = 1600.
            iScreenHigh = (int) (iScreenHigh / cosValue);
            // invalid screen size, set to minimum 1
            if (iScreenWidth <= 0) {
                iScreenWidth = 1;
            }
            if (iScreenHigh <= 0) {
                iScreenHigh = 1;
            }
            double dXRate = Math.log(fWidthDist / iScreenWidth)
                    / Math.log(2.0);
            double dYRate = Math.log(fHighDist / iScreenHigh)
                    / Math.log(2.0);

            // Negative rates mean the bounds already fit at level 20, so they are raised to 0; the
            // result therefore never exceeds 20.
            if (dXRate < 0) {
                dXRate = 0;
            }
            if (dYRate < 0) {
                dYRate = 0;
            }
            double dRate = Math.max(dXRate, dYRate);
            f = (float) (iMaxLevel - dRate);
        }
        return f;
    }

    /**
     * Like calculateZoomLevel but without skew, with padding on all four sides, and without
     * raising negative rates to 0. Bounds of 250 pixels across 1000 pixels of room give log2(0.25)
     * = -2, so zoom 22. If the two corners coincide, both rates are negative infinity and the zoom
     * is positive infinity; zoomTo's cap brings that down to the max level.
     */
    public float calculateZoomLevelPadded(int ipadleft, int ipadright, int ipadtop, int ipadbom, LatLng latlngLeftDown, LatLng latlngRightUp, GeoPoint geoCenter) {
        float f;
        int iMapViewWidth = mapView.mapWidth;
        int iMapViewHeight = mapView.mapHeight;
        if (iMapViewWidth == 0 || iMapViewHeight == 0 || latlngLeftDown == null
                || latlngRightUp == null) {
            f = 0;
        } else {
            GeoPoint geoLeftDown = GeoUtils.toGeoPoint(latlngLeftDown);
            GeoPoint geoRightUp = GeoUtils.toGeoPoint(latlngRightUp);
            int iMaxLevel = 20;
            // compute minimum level
            ScreenPoint ptLeftUp = toPixel(geoLeftDown, null);
            ScreenPoint ptRightDown = toPixel(geoRightUp, null);
            double fWidthDist = ptRightDown.x - ptLeftUp.x;
            if (fWidthDist < 0) {
                fWidthDist = Math.abs(fWidthDist);
            }
            double fHighDist = ptRightDown.y - ptLeftUp.y;
            if (fHighDist < 0) {
                fHighDist = Math.abs(fHighDist);
            }
            double fMapScale = 1.0f;
            fWidthDist = fWidthDist * fMapScale;
            fHighDist = fHighDist * fMapScale;
            // Both horizontal pads reduce the usable width here, unlike in calculateZoomLevel;
            // room at or below zero is raised to 1 pixel before the logarithm.
            int iScreenWidth = iMapViewWidth - ipadleft
                    - ipadright;
            int iScreenHigh = iMapViewHeight - ipadtop - ipadbom;
            if (iScreenWidth <= 0) {
                iScreenWidth = 1;
            }
            if (iScreenHigh <= 0) {
                iScreenHigh = 1;
            }
            double dXRate = Math.log(fWidthDist / iScreenWidth)
                    / Math.log(2.0);
            double dYRate = Math.log(fHighDist / iScreenHigh)
                    / Math.log(2.0);
            double dRate = Math.max(dXRate, dYRate);
            f = (float) (iMaxLevel - dRate);
            // center shift
            if (geoCenter != null) {
                // origianl center
                double dlat = (latlngLeftDown.latitude + latlngRightUp.latitude) / 2;
                // The starting center is the plain average of the corners' degrees, not the
                // midpoint in Mercator pixels.
                double dlong = (latlngLeftDown.longitude + latlngRightUp.longitude) / 2;
                LatLng mlatlngOrignal = new LatLng(dlat, dlong);
                // computer pixel transtate for center
                int iWidthPixelTran = ipadright - ipadleft;
                int iHighPixelTran = ipadtop - ipadbom;
                double dWidthDistTran = iWidthPixelTran
                        * Math.pow(2, dRate) / 2;
                double dHighDistTran = iHighPixelTran
                        * Math.pow(2, dRate) / 2;
                GeoPoint geoOrigi = GeoUtils
                        .toGeoPoint(mlatlngOrignal);
                ScreenPoint dPtPixel = toPixel(geoOrigi,
                        null);
                dPtPixel.x += dWidthDistTran;
                dPtPixel.y += dHighDistTran;
                GeoPoint geoTemCenter = toGeo(dPtPixel, null);
                // The result is written into the caller's geoCenter, which acts as a second return
                // value; callers pass a fresh GeoPoint for it.
                geoCenter.setLatitudeE6(geoTemCenter.getLatitudeE6());
                geoCenter.setLongitudeE6(geoTemCenter.getLongitudeE6());
            }
        }
        return f;

    }

    // mercator pixel at level 20 back to geo coordinate
    private GeoPoint toGeo(ScreenPoint pixelP, GeoPoint out) {
        // Inverts toPixel with the same level-20 constants: longitude is the x offset from the
        // world middle divided by pixels per degree.
        final double mWorldPixels20 = 256 * (1 << 20);
        final double mWorldHalfPixels20 = mWorldPixels20 / 2.0;
        final double mPixelsPerLngDegree20 = mWorldPixels20 / 360.0;
        final double mPixelsPerLngRadian20 = mWorldPixels20 / (2.0 * Math.PI);

        double lon = (pixelP.x - mWorldHalfPixels20)
                / mPixelsPerLngDegree20;

        // This inverts y = half + 0.5 * ln((1 + s) / (1 - s)) * R. With p = e^(2(y - half) / R), s
        // = (p - 1) / (p + 1) = 1 - 2 / (1 + p), and latitude = asin(s). At y = half, p = 1, s = 0
        // and latitude = 0.
        double power = Math.pow(Math.E, ((pixelP.y - mWorldHalfPixels20)
                / 0.5) / mPixelsPerLngRadian20);
        double lat = (Math.asin(1 - 2 / (1 + power)) * 180 / Math.PI);
        if (out == null) {
            out = new GeoPoint(0, 0);
        }
        // The degrees are truncated to E6 integers, so a round trip through toPixel and toGeo can
        // lose up to one millionth of a degree.
        out.setLatitudeE6((int) (lat * 1E6));
        out.setLongitudeE6((int) (lon * 1E6));
        return out;
    }

    /**
     * get current zoom.
     *
     * @return
     */
    public float getCurrentZoom() {
        float fZoom = mapView.getMapController().getLevel();
        double dglScale = mapView.getMapController().getGLScale();
        // Level plus log2 of the GL scale: level 15 with scale 1.5 gives about 15.585, and scale
        // 0.5 gives 14.
        return (float) (fZoom + Math.log((dglScale)) / Math.log(2));
    }

    /**
     * Gets the zoom level that fits the bounds for navigation.
     */
    @Override
    float getNaviZoomLevel(LatLngBounds bound, float skewangle, int topPadding,
                                 boolean bo3d) {
        if (bound == null) {
            return 0;
        }
        // The area below the navigation fix row is treated as bottom padding, so the bounds must
        // fit between topPadding and the fix point. In 2D the skew is forced to 0, and a negative
        // fix y falls back to half the view width.
        int inavifiy = bo3d ? mapView.getNaviFixY() : mapView.getNaviFixY2D();
        skewangle = bo3d ? skewangle : 0;
        if (inavifiy < 0) {
            inavifiy = mapView.mapWidth / 2;
        }
        return calculateZoomLevel(skewangle, topPadding, mapView.mapHeight
                - inavifiy, bound.southwest, bound.northeast);
    }

    /**
     * get zoom level for two LatLng objects, stepping by 0.1 until nextPos
     * crosses the visible area border
     */
    @Override
    float getNaviZoomLevelBetween(LatLng currentPos, LatLng nextPos, float skewangle, float rotateangle, int topPadding, boolean bo3d) {
        if (currentPos == null || nextPos == null) {
            return 0;
        }
        // The bounds of the two positions give a first estimate, which the loop below refines by
        // projecting nextPos at trial levels.
        LatLngBounds.Builder boundbuilder = new LatLngBounds.Builder();
        boundbuilder.include(currentPos);
        boundbuilder.include(nextPos);
        int inavifiy = bo3d ? mapView.getNaviFixY() : mapView.getNaviFixY2D();
        skewangle = bo3d ? skewangle : 0;
        if (inavifiy < 0) {
            inavifiy = mapView.mapWidth / 2;
        }
        float fOriginalLevle = calculateZoomLevel(skewangle, topPadding,
                mapView.mapHeight - inavifiy, boundbuilder.build().southwest,
                boundbuilder.build().northeast);
        // The current position becomes the trial center, with degrees truncated to E6 integers.
        int late6 = (int) (currentPos.latitude * 1000000);
        int lnge6 = (int) (currentPos.longitude * 1000000);
        // The controller's MapParam is given the trial center, rotation and skew, and a
        // MapProjection built on it projects nextPos at each trial scale.
        MapParam mapParam = mapView.getMapController().getMapParam();
        mapParam.setCenter(late6, lnge6);
        mapParam.setRotate(rotateangle);
        mapParam.setSkew(skewangle);
        MapProjection projection = new MapProjection(mapParam, mapView.getMapContext());
        float maxLevel = mapView.getMap().getMaxLevel();
        float minLevel = mapView.getMap().getMinLevel();
        int imapwidth = mapView.mapWidth;
        int imaphigh = mapView.mapHeight;
        GeoPoint geoNext = new GeoPoint((int) (nextPos.latitude * 1000000), (int) (nextPos.longitude * 1000000));
        float fImproveLevel = fOriginalLevle;
        // The center is offset by the anchor ratios minus 0.5: anchors (0.5, 0.75) give an offset
        // of (0, 0.25), matching where setAnchorRatio placed the anchor.
        mapParam.setCenterOffset(mapView.anchorRatioX - 0.5f, mapView.anchorRatioY - 0.5f);
        double targetScale = 1
                / Math.pow(2.0f, (mapView.getMap().getMaxLevel() - fImproveLevel));
        // set map scale
        mapParam.setScale((float) targetScale);
        ScreenPoint douPt = projection.toScreenLocation(geoNext);
        boolean boInsideOriginal = false;
        // Visible means strictly inside the view horizontally and strictly between topPadding and
        // the bottom edge vertically.
        if (douPt.x > 0 && douPt.x < imapwidth && douPt.y > topPadding
                && douPt.y < imaphigh) {
            boInsideOriginal = true;
        } else {
            boInsideOriginal = false;
        }
        // The level steps by 0.1: up while nextPos starts visible, down while it starts hidden. It
        // stops at the first level where visibility flips, or at the min/max level. From 15.0,
        // visible at 15.1 and hidden at 15.2, the result is 15.2. The bounds are checked before
        // each step, so a start at or beyond a limit returns that limit without probing.
        while (true) {
            if (fImproveLevel >= maxLevel) {
                fImproveLevel = maxLevel;
                break;
            } else if (fImproveLevel <= minLevel) {
                fImproveLevel = minLevel;
                break;
            }
            if (boInsideOriginal) {
                fImproveLevel += 0.1;
            } else {
                fImproveLevel -= 0.1;
            }
            targetScale = 1 / Math.pow(2.0f, (mapView.getMap().getMaxLevel() - fImproveLevel));
            mapParam.setScale((float) targetScale);
            douPt = projection.toScreenLocation(geoNext);
            boolean insideNow = false;
            insideNow = douPt.x > 0 && douPt.x < imapwidth && douPt.y > topPadding && douPt.y < imaphigh;
            if (insideNow != boInsideOriginal) {
                break;
            }
        }
        return fImproveLevel;
    }

    @Override
    float zoomToBoundsCenter(int ipadleft, int ipadright, int ipadtop,
                                    int ipadbom, LatLng latlngLeftDown, LatLng latlngRightUp,
                                    LatLng mapCenter) {
        // The padded center is computed into a fresh GeoPoint and copied into the caller's
        // mapCenter as degrees, with E6 precision. A null mapCenter still returns the zoom.
        GeoPoint geoNewCenter = new GeoPoint();
        float fzoomLevel = calculateZoomLevelPadded(ipadleft, ipadright,
                ipadtop, ipadbom, latlngLeftDown, latlngRightUp,
                geoNewCenter);
        if (mapCenter != null) {
            mapCenter.latitude = geoNewCenter.getLatitudeE6() / 1E6;
            mapCenter.longitude = geoNewCenter.getLongitudeE6() / 1E6;
        }
        return fzoomLevel;
    }

    /**
     * Sets the center ratio.
     *
     * @param x the x
     * @param y the y
     */
    @Override
    void setCenterRatio(float x, float y) {
        if (mapView == null) {
            return;
        }
        // Clamps each ratio to [0, 1] and converts it to view pixels, just as setAnchorRatio does,
        // but stores the result as the view's center point and center ratios.
        if (x < 0) {
            x = 0;
        } else if (x > 1) {
            x = 1F;
        }
        if (y < 0) {
            y = 0;
        } else if (y > 1) {
            y = 1F;
        }
        int ix = (int) (mapView.mapWidth * x);
        int iy = (int) (mapView.mapHeight * y);
        mapView.setCenterPoint(ix, iy);
        mapView.centerRatioX = x;
        mapView.centerRatioY = y;
    }

    /**
     * Sets the scale anchor.
     *
     * @param xratio the x ratio
     * @param yratio the y ratio
     */
    @Override
    void setScaleAnchor(float xratio, float yratio) {
        if (mapView == null) {
            return;
        }
        // The ratios are passed on as given, without the [0, 1] clamping that setAnchorRatio and
        // setCenterRatio apply.
        mapView.getMapController().setScaleAnchor(xratio, yratio, 0);
    }

    /**
     * Sets the z order on top.
     *
     * @param isOnTop the new z order on top
     */
    public void setZOrderOnTop(boolean isOnTop) {
        mapView.setZOrderMediaOverlay(isOnTop);
    }

    /**
     * animate detail navi step with no fix point
     */
    @Override
    void animateNaviNoFix(LatLng mLocation, float fRotate, float fTilt, float fDestLevel, boolean bo3d) {
        // Same one-second navigation animation as animateNaviWithLevel, but with no fix point, so
        // the fix-point translation in animationEventListener is skipped for its frames.
        MapAnimation animateAct = new MapAnimation(10000);
        animateAct.setCenter((int) (mLocation.latitude * 1E6),
                (int) (mLocation.longitude * 1E6));
        animateAct.setZoom(fDestLevel);
        animateAct.setRotate(fRotate);
        animateAct.setSkew(fTilt);
        animateAct.setAnimationCallback(animationCallback);
        animateAct.setNavi(true);
        animateAct.setDuration(1000L);
        mapView.getMapController().stopAnimation();
        mapView.getMapController().startAnimation(animateAct);
    }


    @Override
    void onStart() {
    }

    @Override
    void onRestart() {

    }

    /**
     * Sets draw 3D pillar as style of 2D.
     *
     * @param use2dStyle whether pillars are drawn in 2D style
     */
    public void setDrawPillar2D(boolean use2dStyle) {
        mapView.setDrawPillarWith2DStyle(use2dStyle);
    }

    @Override
    void setOnMapLoadedCallback(TencentMap.OnMapLoadedCallback callback) {
        // Consumed by cameraIdleListener, which calls it on the next idle and then clears it.
        mapView.mapLoadedCallback = callback;
    }


    //all instance share this object
    private static MapLifecycleManager sharedLifecycle = null;
}
