/*
 * Stand-in for TafDownloader of Tencent's map SDK engine: fetches what DownloadManager asks for.
 * The stand-in DownloadManager asks for nothing. Missing from the tree, and the served SDK's own
 * cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public interface TafDownloader {
}
