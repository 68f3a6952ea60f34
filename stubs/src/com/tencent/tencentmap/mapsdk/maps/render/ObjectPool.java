/*
 * Stand-in for ObjectPool of Tencent's map SDK: spare objects kept for reuse, at most a given
 * number.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool {
    private final int capacity;
    private final List<Object> spare = new ArrayList<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void release(Object object) {
        if (spare.size() < capacity) {
            spare.add(object);
        }
    }

    public synchronized void clear() {
        spare.clear();
    }
}
