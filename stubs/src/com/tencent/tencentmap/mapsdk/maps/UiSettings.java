/*
 * Stand-in for UiSettings of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in: which of the map's own controls are shown; none are drawn here.
 */
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
