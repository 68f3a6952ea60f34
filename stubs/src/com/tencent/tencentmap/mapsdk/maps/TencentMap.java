/*
 * Stand-in for TencentMap of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state: camera, markers, the shown info window (added to the map
 * view) and listeners. Nothing is drawn, and the map itself takes no taps yet.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {
    public static final float MIN_ZOOM_LEVEL = 3f;
    public static final float MAX_ZOOM_LEVEL = 20f;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // Opens on Beijing, as the SDK does.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.39747), 10f);
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private ViewGroup mapView;
    private Marker infoWindowMarker;
    private View infoWindowView;

    TencentMap() {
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
        int width = mapView != null ? mapView.getWidth() : 0;
        int height = mapView != null ? mapView.getHeight() : 0;
        CameraPosition next = update.apply(cameraPosition, width, height);
        float zoom = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom);
    }

    /**
     * The stand-in does not animate: the camera is at its end position at once.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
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

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(marker[0]);
            }
        });
        markers.add(marker[0]);
        return marker[0];
    }

    /**
     * Markers on the map, oldest first.
     */
    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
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
}
