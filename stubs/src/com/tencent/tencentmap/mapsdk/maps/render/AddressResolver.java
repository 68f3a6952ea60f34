/*
 * Stand-in for AddressResolver of Tencent's map SDK engine: names a place. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface AddressResolver {
    /**
     * @return the name, or null to let the engine look in its map data
     */
    String resolve(GeoPoint point);
}
