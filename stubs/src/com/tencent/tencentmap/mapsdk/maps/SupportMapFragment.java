/*
 * Stand-in for SupportMapFragment of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in: the fragment's view is a frame holding the map view of the SDK's
 * MapViewDelegate. The stand-in engine has nothing to pause or resume, so only the fragment's end
 * reaches the map (through MapControllerProxy), which frees it.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.render.MapControllerProxy;
import com.tencent.tencentmap.mapsdk.maps.render.MapViewDelegate;

public class SupportMapFragment extends Fragment {
    private FrameLayout container;
    private MapViewDelegate delegate;
    private MapControllerProxy controller;
    private TencentMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        getMap();
        container.addView(delegate.getMapView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    /**
     * Frees the map; later calls on it do nothing.
     */
    @Override
    public void onDestroy() {
        controller.onDestroy();
        controller.release();
        super.onDestroy();
    }

    public TencentMap getMap() {
        if (map == null) {
            delegate = new MapViewDelegate(container, getActivity());
            controller = new MapControllerProxy(delegate);
            map = new TencentMap(delegate, controller);
        }
        return map;
    }
}
