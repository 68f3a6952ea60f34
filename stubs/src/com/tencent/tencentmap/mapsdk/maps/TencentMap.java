/*
 * Stand-in for TencentMap of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in that hands the camera and listeners to the SDK's MapControllerProxy and
 * keeps markers on its MapViewDelegate's map view; it holds the shown info window (added to the
 * fragment's view). Nothing is drawn, and the map itself takes no taps.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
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
import java.util.Collections;
import java.util.List;

public class TencentMap {
    /** How long animateCamera(CameraUpdate) asks the camera to take. */
    private static final long ANIMATION_DURATION = 500;

    private final MapViewDelegate delegate;
    private final MapControllerProxy controller;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private ViewGroup mapView;
    private Marker infoWindowMarker;
    private View infoWindowView;

    TencentMap(MapViewDelegate delegate, MapControllerProxy controller) {
        this.delegate = delegate;
        this.controller = controller;
    }

    /**
     * The view the map fills (null while the fragment has none); shown info windows go into it.
     */
    void setMapView(ViewGroup mapView) {
        if (infoWindowView != null && infoWindowView.getParent() == this.mapView && this.mapView != null) {
            this.mapView.removeView(infoWindowView);
        }
        this.mapView = mapView;
        if (mapView != null && infoWindowView != null) {
            addInfoWindowView();
        }
    }

    public void moveCamera(CameraUpdate update) {
        controller.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        controller.animateCamera(update, ANIMATION_DURATION, null);
    }

    public CameraPosition getCameraPosition() {
        return controller.getCameraPosition();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private MapContext2 mapContext() {
        return (MapContext2) delegate.getMapView();
    }

    /**
     * The marker goes onto the map view as an overlay.
     */
    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(marker[0]);
            }
        });
        mapContext().addOverlay(new MarkerOverlay(marker[0]));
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
        return Collections.unmodifiableList(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        controller.setOnMarkerClickListener(listener);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * One info window at a time. Its view is the adapter's getInfoWindow, else its
     * getInfoContents; with neither there is no window.
     */
    private void showInfoWindow(Marker marker) {
        if (infoWindowView != null && mapView != null) {
            mapView.removeView(infoWindowView);
        }
        infoWindowMarker = null;
        infoWindowView = null;
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            return;
        }
        infoWindowMarker = marker;
        infoWindowView = view;
        if (mapView != null) {
            addInfoWindowView();
        }
    }

    private void addInfoWindowView() {
        if (infoWindowView.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        mapView.addView(infoWindowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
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
     * Told how a camera animation ended.
     */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface ScreenShotReadyCallback {
        void onScreenShotReady(Bitmap bitmap);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnCompassClickedListener {
        void onCompassClicked();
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
