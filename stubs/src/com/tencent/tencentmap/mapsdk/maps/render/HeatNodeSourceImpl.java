/*
 * Stand-in for HeatNodeSourceImpl of Tencent's map SDK: a heat map's points in level-20 pixels,
 * found by box. Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.HeatDataNode;

import java.util.ArrayList;
import java.util.List;

public class HeatNodeSourceImpl implements HeatNodeSource {
    private volatile List<HeatNode> nodes = new ArrayList<>();

    public HeatNodeSourceImpl(HeatMapLayer layer) {
    }

    @Override
    public void setNodes(List<HeatDataNode> dataNodes) {
        List<HeatNode> converted = new ArrayList<>();
        for (HeatDataNode node : dataNodes) {
            converted.add(new HeatNode(PixelConverter.toBase(GeoUtils.toGeoPoint(node.getPoint())), node.getValue()));
        }
        nodes = converted;
    }

    @Override
    public List<HeatNode> queryNodes(ScreenPoint leftTop, ScreenPoint rightBottom, double zoomScale) {
        List<HeatNode> found = new ArrayList<>();
        for (HeatNode node : nodes) {
            ScreenPoint p = node.getPoint();
            if (p.x >= leftTop.x && p.x <= rightBottom.x && p.y <= leftTop.y && p.y >= rightBottom.y) {
                found.add(node);
            }
        }
        return found;
    }
}
