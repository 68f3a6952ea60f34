/*
 * Stand-in for DefaultColorMapper of Tencent's map SDK: heat to colour when the options give no
 * mapper, from a faint blue through green and yellow to an opaque red at 1 and above. Missing from
 * the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Color;

import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions;

public class DefaultColorMapper implements HeatOverlayOptions.IColorMapper {

    @Override
    public int colorForValue(double value) {
        float heat = (float) Math.max(0, Math.min(1, value));
        return Color.HSVToColor((int) (80 + 175 * heat), new float[]{240 * (1 - heat), 1f, 1f});
    }
}
