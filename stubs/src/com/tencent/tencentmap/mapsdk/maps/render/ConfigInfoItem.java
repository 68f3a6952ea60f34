/*
 * Stand-in for ConfigInfoItem of Tencent's map SDK config service protocol: one file asked about.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class ConfigInfoItem {
    /** 1: send the data along if there is a newer version */
    public int updateFlag;
    public int version;
    public String name;
}
