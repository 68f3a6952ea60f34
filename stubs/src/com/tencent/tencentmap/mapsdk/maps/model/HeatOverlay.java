/*
 * Stand-in for model.HeatOverlay of Tencent's map SDK (tencent-map-vector-sdk). The served 4.3.9.9
 * loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: a heat map on the
 * map, made by the SDK's HeatOverlayManager. Nobody removes it here, so it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.render.HeatMapLayer;
import com.tencent.tencentmap.mapsdk.maps.render.HeatOverlayManager;

public final class HeatOverlay {

    public HeatOverlay(HeatMapLayer layer, HeatOverlayManager manager, String id) {
    }
}
