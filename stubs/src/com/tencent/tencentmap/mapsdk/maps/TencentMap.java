/*
 * Stand-in for TencentMap of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in that hands the camera and listeners to the SDK's MapControllerProxy and
 * keeps markers on its MapViewDelegate's map view; it holds the shown info window (added to the
 * fragment's view beside the map view). Nothing is drawn, and the map itself takes no taps.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.render.BaseOverlay;
import com.tencent.tencentmap.mapsdk.maps.render.MapContext2;
import com.tencent.tencentmap.mapsdk.maps.render.MapControllerProxy;
import com.tencent.tencentmap.mapsdk.maps.render.MapViewDelegate;
import com.tencent.tencentmap.mapsdk.maps.render.MarkerOverlay;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final MapViewDelegate delegate;
    private final MapControllerProxy controller;
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    TencentMap(MapViewDelegate delegate, MapControllerProxy controller) {
        this.delegate = delegate;
        this.controller = controller;
    }

    public void moveCamera(CameraUpdate update) {
        controller.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        controller.animateCamera(update, 500, null);
    }

    public CameraPosition getCameraPosition() {
        return controller.getCameraPosition();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The SDK's own location dot; nothing is drawn here.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    private MapContext2 mapContext() {
        return (MapContext2) delegate.getMapView();
    }

    /**
     * The marker goes onto the map view as an overlay, and leaves it when removed.
     */
    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        final MarkerOverlay[] overlay = new MarkerOverlay[1];
        marker[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(marker[0]);
            }
        }, new Runnable() {
            @Override
            public void run() {
                mapContext().removeOverlay(overlay[0].getId(), true);
            }
        });
        overlay[0] = new MarkerOverlay(marker[0]);
        mapContext().addOverlay(overlay[0]);
        return marker[0];
    }

    /**
     * Markers on the map, oldest first.
     */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (BaseOverlay overlay : mapContext().getOverlays()) {
            if (overlay instanceof MarkerOverlay) {
                markers.add(((MarkerOverlay) overlay).getMarker());
            }
        }
        return markers;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        controller.setOnMarkerClickListener(listener);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * One info window at a time, in the middle of the view holding the map view. Its view is the
     * adapter's getInfoWindow, else its getInfoContents; with neither there is no window.
     */
    private void showInfoWindow(Marker marker) {
        ViewGroup parent = (ViewGroup) mapContext().getParent();
        parent.removeView(infoWindowView);
        infoWindowMarker = null;
        infoWindowView = null;
        if (infoWindowAdapter != null) {
            infoWindowView = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindowView == null) {
                infoWindowView = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (infoWindowView != null) {
            infoWindowMarker = marker;
            parent.addView(infoWindowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * The marker whose info window is shown, or null.
     */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    public interface OnMarkerClickListener {
        /**
         * @return true if the click was handled; false lets the map show the info window
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /**
         * The whole window, or null to use getInfoContents.
         */
        View getInfoWindow(Marker marker);

        /**
         * The window's contents, or null.
         */
        View getInfoContents(Marker marker);

        /**
         * The window while it is pressed, or null to keep it as it is.
         */
        View getInfoWindowPressState(Marker marker);
    }

    /**
     * Told when a camera animation ended (the stand-in camera jumps: animations are never cancelled).
     */
    public interface CancelableCallback {
        void onFinish();
    }

    public interface ScreenShotReadyCallback {
        void onScreenShotReady(Bitmap bitmap);
    }

    // The stand-in map takes no taps: these listeners are kept but never called back.

    public interface OnMapClickListener {
    }

    public interface OnMapLongClickListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public interface OnCameraChangeListener {
        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnCompassClickedListener {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnPolylineClickListener {
        /**
         * @return true if the click was handled
         */
        boolean onPolylineClick(Polyline polyline, LatLng point);
    }

    /**
     * Fetches what the SDK downloads (map config, data); see MapDataFetcher.
     */
    public interface DataFetcher {
        InputStream get(String url) throws IOException;

        /**
         * Bytes start..end of the resource, both included.
         */
        InputStream get(String url, int start, int end) throws IOException;

        InputStream post(String url, byte[] body) throws IOException;
    }
}
