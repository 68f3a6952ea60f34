/*
 * Stand-in for DownloadManager of Tencent's map SDK engine: downloads live traffic while traffic
 * is shown. The stand-in engine has no traffic data to ask for, so it only keeps its state.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class DownloadManager {
    private final TafDownloader downloader;
    private boolean started;
    private boolean paused;

    public DownloadManager(MapEngine engine, TafDownloader downloader) {
        this.downloader = downloader;
    }

    public void start() {
        started = true;
        paused = false;
    }

    public void stop() {
        started = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        started = false;
    }
}
