/*
 * Stand-in for ObjectPool of Tencent's map SDK: spare objects kept for reuse, at most a given
 * number. Nothing is put in it here, so it keeps nothing. Missing from the tree, and the served
 * SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class ObjectPool {

    public ObjectPool(int capacity) {
    }

    public void clear() {
    }
}
