/*
 * Stand-in for ConfigInfo of Tencent's map SDK config service protocol: the answer about one file.
 * Missing from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class ConfigInfo {
    /** 1: a newer version exists */
    public int updateFlag;
    public int version;
    /** 1: data is zlib-compressed */
    public int compressType;
    /** of the uncompressed data, lowercase hex */
    public String md5;
    public byte[] data;
}
