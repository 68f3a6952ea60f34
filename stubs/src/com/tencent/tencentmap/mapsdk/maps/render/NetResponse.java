/*
 * Stand-in for NetResponse of Tencent's map SDK: an HTTP answer's body. Missing from the tree, and
 * the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class NetResponse {
    public byte[] data;

    public NetResponse(byte[] data) {
        this.data = data;
    }
}
