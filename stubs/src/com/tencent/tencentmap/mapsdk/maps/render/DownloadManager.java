/*
 * Stand-in for DownloadManager of Tencent's map SDK engine: downloads live traffic while traffic
 * is shown. The stand-in engine has no traffic data to ask for, so it downloads nothing. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class DownloadManager {

    public DownloadManager(MapEngine engine, TafDownloader downloader) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
