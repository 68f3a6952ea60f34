/*
 * Stand-in for the logo manager of Tencent's map SDK: the logo's corner and margins and the scales
 * of the map's own elements (logo, scale bar) by type. No logo is drawn, so only the scales, which
 * are read back, are kept. Missing from the tree, and the served SDK's own cannot load here
 * (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.util.SparseArray;

public class LogoManager {
    private final SparseArray<Float> elementScales = new SparseArray<>();

    public void setLogoAnchor(int anchor) {
    }

    public void setMarginX(int pixels, Context context) {
    }

    public void setMarginY(int pixels, Context context) {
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
