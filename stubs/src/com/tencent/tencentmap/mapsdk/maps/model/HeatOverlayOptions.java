/*
 * Stand-in for model.HeatOverlayOptions of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a heat map's
 * points, the radius (pixels) each spreads over, its colours and who hears it is ready. Nobody
 * sets options here, so each is the SDK's default: no points, the default colours, no listener.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class HeatOverlayOptions {

    public List<HeatDataNode> getNodes() {
        return new ArrayList<>();
    }

    public int getRadius() {
        return 18;
    }

    /**
     * Null: the SDK's default colours.
     */
    public IColorMapper getColorMapper() {
        return null;
    }

    public OnHeatMapReadyListener getOnHeatMapReadyListener() {
        return null;
    }

    public interface OnHeatMapReadyListener {
        void onHeatMapReady();
    }

    public interface IColorMapper {
        int colorForValue(double value);
    }
}
