/*
 * Stand-in for MapSettingsControl of Tencent's map SDK: the map's settings. Missing from the tree,
 * and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface MapSettingsControl {
    /**
     * @param type 1 normal, 2 satellite
     */
    void setMapType(int type);

    int getMapType();

    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    void setLogoAnchor(int anchor);
}
