/*
 * Stand-in for model.Marker of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * A marker on a map. Made by TencentMap.addMarker, which passes the actions showing its info
 * window and taking it off the map.
 */
public final class Marker {
    private final MarkerOptions options;
    private final Runnable infoWindowShower;
    private final Runnable remover;
    private String snippet;

    public Marker(MarkerOptions options, Runnable infoWindowShower, Runnable remover) {
        this.options = options;
        this.infoWindowShower = infoWindowShower;
        this.remover = remover;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Whether taps on the marker reach the click listener; the stand-in map takes no taps.
     */
    public void setClickable(boolean clickable) {
    }

    /**
     * Shows this marker's info window, made by the map's InfoWindowAdapter, in place of any other.
     */
    public void showInfoWindow() {
        infoWindowShower.run();
    }

    public void remove() {
        remover.run();
    }
}
