/*
 * Stand-in for TafDownloader of Tencent's map SDK engine: fetches what DownloadManager asks for.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.IOException;

public interface TafDownloader {
    byte[] download(String url) throws IOException;
}
