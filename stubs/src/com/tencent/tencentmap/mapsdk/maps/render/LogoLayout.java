/*
 * Stand-in for LogoLayout of Tencent's map SDK: where the map's logo sits on the view. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Rect;

public class LogoLayout {
    private final Rect bounds = new Rect();

    public Rect getBounds() {
        return bounds;
    }
}
