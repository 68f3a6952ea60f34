/*
 * Keeps one heat-map layer on the map view at a time. Adding a layer first removes the current one
 * by its id, then builds the new layer, registers it with the view and refreshes. The returned
 * HeatOverlay is given this manager and the layer id.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions;

public class HeatOverlayManager {
    private MapContext2 mapView = null;
    private HeatMapLayer heatLayer = null;
    
    public HeatOverlayManager(View map)
    {
        super();
        mapView = (MapContext2)map;
    }
    
    public HeatOverlay addHeatOverlay(HeatOverlayOptions options)
    {
        HeatOverlay overlay = null;
        if(mapView!=null)
        {
            if(heatLayer != null){
                // Removes the previous layer, so a second add replaces the first layer instead of
                // stacking on top of it.
                removeHeatOverlay(heatLayer.getId());
            }
    		heatLayer = new HeatMapLayer(mapView, options);
            // With negative infinity as the minimum, no finite zoom level falls below it.
            heatLayer.setMinZoom(Float.NEGATIVE_INFINITY);
    		heatLayer.requestRedraw();
            boolean boAddResult = mapView.addOverlay(heatLayer);

            // If the view refuses the layer, null is returned, even though heatLayer already
            // points at the new layer.
            if(boAddResult)
            {
                mapView.getMapController().refresh();
                overlay = new HeatOverlay(heatLayer, this,heatLayer.getId());

            }
        }
        return overlay;
    }

    public void removeHeatOverlay(String strId)
    {
        if(mapView!=null)
        {
            mapView.removeOverlay(strId, true);
            mapView.getMapController().refresh();
        }
    }
}
