/*
 * Stand-in for model.HeatOverlay of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a heat map on
 * the map, removed through the SDK's HeatOverlayManager under its overlay id.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.HeatMapLayer;
import com.tencent.tencentmap.mapsdk.maps.render.HeatOverlayManager;

public final class HeatOverlay {
    private final HeatMapLayer layer;
    private final HeatOverlayManager manager;
    private final String id;

    public HeatOverlay(HeatMapLayer layer, HeatOverlayManager manager, String id) {
        this.layer = layer;
        this.manager = manager;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        manager.removeHeatOverlay(id);
    }
}
