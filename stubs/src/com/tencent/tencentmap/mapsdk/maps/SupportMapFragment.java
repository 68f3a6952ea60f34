/*
 * Stand-in for SupportMapFragment of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state; the fragment's view is an empty frame the map fills.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private TencentMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        getMap().setMapView(mapView);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMap().setMapView(null);
    }

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap();
        }
        return map;
    }
}
