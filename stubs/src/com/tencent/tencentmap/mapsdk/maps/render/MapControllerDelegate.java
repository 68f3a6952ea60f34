/*
 * Stand-in for MapControllerDelegate of Tencent's map SDK: the base of the map's controller
 * (MapViewDelegate), which MapControllerProxy forwards to. What MapViewDelegate does not cover
 * itself is done here through its camera and map view. Missing from the tree, and the served SDK's
 * own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

public abstract class MapControllerDelegate implements MapControl, MapQueryControl, MapSettingsControl {

    abstract void onCreate();

    abstract void onResume();

    abstract void onPause();

    abstract void onStop();

    abstract void onStart();

    abstract void onRestart();

    /**
     * Frees the map view and its engine; the controller is unusable afterwards.
     */
    public abstract void release();

    void onDestroy() {
        release();
    }

    /**
     * The stand-in engine keeps nothing it could free.
     */
    void onLowMemory() {
    }

    float getZoomLevel() {
        return getCameraPosition().zoom;
    }

    float getTiltAngle() {
        return getCameraPosition().skew;
    }

    /**
     * No compass is drawn.
     */
    void setCompassVisible(boolean visible) {
    }

    /**
     * The stand-in engine has no map data, so no city and no code.
     */
    String getCityCode() {
        return "";
    }

    abstract void setOnMapClickListener(TencentMap.OnMapClickListener listener);

    abstract void setOnMapLongClickListener(TencentMap.OnMapLongClickListener listener);

    abstract void setOnMarkerClickListener(TencentMap.OnMarkerClickListener listener);

    abstract void setOnInfoWindowClickListener(TencentMap.OnInfoWindowClickListener listener);

    abstract void setOnCameraChangeListener(TencentMap.OnCameraChangeListener listener);

    abstract void setOnCompassClickedListener(TencentMap.OnCompassClickedListener listener);

    abstract void setOnMapLoadedCallback(TencentMap.OnMapLoadedCallback callback);

    abstract void animateNavi(LatLng location, float rotate, float skew, boolean is3D);

    abstract void animateNaviWithLevel(LatLng location, float rotate, float skew, float level, boolean is3D);

    abstract void animateNaviNoFix(LatLng location, float rotate, float skew, float level, boolean is3D);

    abstract float getZoomForBounds(LatLng leftUpper, LatLng rightDown);

    abstract float getNaviZoomLevel(LatLngBounds bounds, float skew, int topPadding, boolean is3D);

    abstract float getNaviZoomLevelBetween(LatLng current, LatLng next, float skew, float rotate, int topPadding, boolean is3D);

    abstract float zoomToBoundsCenter(int padLeft, int padRight, int padTop, int padBottom, LatLng southwest,
                                      LatLng northeast, LatLng center);

    abstract void snapshot(Handler handler, Bitmap.Config config);

    abstract void setLogoMarginX(int pixels);

    abstract void setLogoMarginY(int pixels);

    abstract void setLogoVisible(boolean visible);

    abstract String getCityAt(LatLng latLng);

    abstract void setGestureListener(TencentMapGestureListener listener);

    abstract void setInfoWindowStill(boolean still);

    abstract void setElementScale(int type, float rate);

    abstract float getElementScale(int type);

    abstract void setAnchorRatio(float x, float y);

    abstract void setCenterRatio(float x, float y);

    abstract void setScaleAnchor(float x, float y);

    abstract void setCompassPadding(int padding);

    abstract String getVersion();

    abstract int setCustomStyle(byte[] data, String city);
}
