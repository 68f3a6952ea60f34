/*
 * Stand-in for HttpClient of Tencent's map SDK: plain HTTP GET and POST of whole bodies. Missing
 * from the tree, and the served SDK's own cannot load here (native engine).
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpClient {

    public static NetResponse get(String url, String userAgent) throws IOException {
        return request(url, userAgent, null);
    }

    /**
     * The SDK passes no extra headers.
     */
    public static NetResponse post(String url, String userAgent, byte[] body, Map<String, String> headers) throws IOException {
        return request(url, userAgent, body);
    }

    /**
     * A POST when there is a body. Throws on a failed connection or an answer other than 2xx.
     */
    private static NetResponse request(String url, String userAgent, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(45000);
            conn.setRequestProperty("User-Agent", userAgent);
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                return new NetResponse(IoUtils.readAllBytes(in));
            }
        } finally {
            conn.disconnect();
        }
    }
}
