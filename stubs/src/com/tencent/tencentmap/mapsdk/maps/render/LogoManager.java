/*
 * Stand-in for the logo manager of Tencent's map SDK: the logo's corner and margins and the
 * scales of the map's own elements (logo, scale bar) by type.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.util.SparseArray;

public class LogoManager {
    private final SparseArray<Float> elementScales = new SparseArray<>();
    private int anchor;
    private int marginX;
    private int marginY;

    public void setLogoAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setMarginX(int pixels, Context context) {
        marginX = pixels;
    }

    public void setMarginY(int pixels, Context context) {
        marginY = pixels;
    }

    public void setElementScale(int type, float scale, Context context) {
        elementScales.put(type, scale);
    }

    /**
     * 1 for a type never set.
     */
    public float getElementScale(int type) {
        return elementScales.get(type, 1f);
    }
}
