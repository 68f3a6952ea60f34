/*
 * Stand-in for CameraUpdateFactory of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final int TILE_SIZE = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(current.target, zoom);
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in width x height pixels
     * less padding on each side. A width or height of 0 means the map view's own.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                double west = mercatorX(bounds.southwest.longitude);
                double east = mercatorX(bounds.northeast.longitude);
                double north = mercatorY(bounds.northeast.latitude);
                double south = mercatorY(bounds.southwest.latitude);
                LatLng centre = new LatLng(latitudeOf((north + south) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                int w = (width > 0 ? width : mapWidth) - 2 * padding;
                int h = (height > 0 ? height : mapHeight) - 2 * padding;
                if (w <= 0 || h <= 0) {
                    // No room known to fit into: centre only.
                    return new CameraPosition(centre, current.zoom);
                }
                double zoom = Math.min(log2(w / (TILE_SIZE * Math.max(east - west, 1e-12))),
                        log2(h / (TILE_SIZE * Math.max(south - north, 1e-12))));
                return new CameraPosition(centre, (float) zoom);
            }
        };
    }

    /**
     * Web Mercator, whole world = [0, 1] on both axes, y growing southwards.
     */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
