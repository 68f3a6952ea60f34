/*
 * Stand-in for PolygonOverlay of Tencent's map SDK engine: a polygon on the map view (vertices,
 * colours). Nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;

public class PolygonOverlay extends BaseOverlay {
    private final MapContext2 mapView;
    private ArrayList<GeoPoint> points = new ArrayList<>();

    public PolygonOverlay(MapContext2 mapView) {
        this.mapView = mapView;
    }

    public void applyOptions(PolygonOptions options) {
        ArrayList<GeoPoint> vertices = new ArrayList<>();
        for (LatLng point : options.getPoints()) {
            vertices.add(GeoUtils.toGeoPoint(point));
        }
        setGeoPoints(vertices);
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
    }

    /**
     * Null keeps no vertices.
     */
    public void setGeoPoints(ArrayList<GeoPoint> points) {
        this.points = points != null ? points : new ArrayList<GeoPoint>();
    }

    public ArrayList<GeoPoint> getGeoPoints() {
        return points;
    }
}
