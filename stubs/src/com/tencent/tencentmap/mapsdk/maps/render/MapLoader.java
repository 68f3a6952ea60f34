/*
 * Stand-in for MapLoader of Tencent's map SDK engine: feeds the native engine map data from
 * storage (none here).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;

public class MapLoader {
    private final MapStorage storage;
    private boolean initializing;

    public MapLoader(Context context, MapEngine engine, MapStorage storage, AddressResolver resolver) {
        this.storage = storage;
    }

    public void onInitStart() {
        initializing = true;
    }

    public void onInitEnd() {
        initializing = false;
    }
}
