/*
 * Stand-in for MapLoader of Tencent's map SDK engine: feeds the native engine map data from
 * storage (none here).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;

public class MapLoader {

    public MapLoader(Context context, MapEngine engine, MapStorage storage, AddressResolver resolver) {
    }

    public void onInitStart() {
    }

    public void onInitEnd() {
    }
}
