/*
 * Stand-in for model.HeatOverlayOptions of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A heat map's points, the radius (pixels) each spreads over, its colours and who hears it is
 * ready.
 */
public final class HeatOverlayOptions {
    private List<HeatDataNode> nodes = new ArrayList<>();
    private int radius = 18;
    private IColorMapper colorMapper;
    private OnHeatMapReadyListener onHeatMapReadyListener;

    public HeatOverlayOptions nodes(List<HeatDataNode> nodes) {
        this.nodes = nodes;
        return this;
    }

    public HeatOverlayOptions onHeatMapReadyListener(OnHeatMapReadyListener listener) {
        onHeatMapReadyListener = listener;
        return this;
    }

    public List<HeatDataNode> getNodes() {
        return nodes;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Null: the SDK's default colours.
     */
    public IColorMapper getColorMapper() {
        return colorMapper;
    }

    public OnHeatMapReadyListener getOnHeatMapReadyListener() {
        return onHeatMapReadyListener;
    }

    public interface OnHeatMapReadyListener {
        void onHeatMapReady();
    }

    public interface IColorMapper {
        int colorForValue(double value);
    }
}
