/*
 * Stand-in for HeatNodeSource of Tencent's map SDK: a heat map's data points, queried by area.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.HeatDataNode;

import java.util.List;

public interface HeatNodeSource {
    void setNodes(List<HeatDataNode> nodes);

    /**
     * The points inside the box, corners in level-20 pixels with y growing north.
     */
    List<HeatNode> queryNodes(ScreenPoint leftTop, ScreenPoint rightBottom, double zoomScale);
}
