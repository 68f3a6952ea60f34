/*
 * Singleton that holds the fetcher used for map data. A fetcher set through setFetcher wins, and
 * the built-in one is used while none is set. The built-in fetcher fetches a whole resource with
 * GET through HttpClient, a byte range over HttpURLConnection with gzip decoding when the server
 * sends it, and POSTs through HttpClient.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class MapDataFetcher {
	private static MapDataFetcher instance = new MapDataFetcher();
	public static final MapDataFetcher getInstance() {
		return instance;
	}
	
	private TencentMap.DataFetcher customFetcher = null;
	public TencentMap.DataFetcher getFetcher() {
		// Setting null brings back the built-in fetcher.
		return customFetcher == null ? defaultFetcher:customFetcher;
	}
	public void setFetcher(TencentMap.DataFetcher f) {
		customFetcher = f;
	}
	private TencentMap.DataFetcher defaultFetcher = new TencentMap.DataFetcher() {

		@Override
		public InputStream get(String url) throws IOException {
			InputStream is = null;
			NetResponse resp;
        	try{
    			// A failed request or a null response gives a null stream instead of an exception,
    			// so callers must check for null.
    			resp = HttpClient.get(url, "androidsdk");
    			if(resp == null) 
    				return is;
    		}catch(Exception e) {
    			return is;
    		}
			is = new ByteArrayInputStream(resp.data);
			return is;
		}
		
		@Override
		public InputStream get(String urlStr, int nStart, int nEnd)
				throws IOException {
			URL url = new URL(urlStr);
			
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(45000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("User-Agent", "androidsdk");
			
			// For example, nStart 0 and nEnd 1023 give "bytes=0-1023"; an HTTP range includes both
			// ends, so this asks for 1024 bytes.
			String sRange = "bytes=" +nStart+ "-" + nEnd;
			
			conn.setRequestProperty("Range", sRange);

			conn.setRequestProperty("Accept-Encoding", "gzip");
			conn.connect();
			boolean isGzip = false;
			
			String encoding = conn.getHeaderField("Content-Encoding");
			// Matches gzip anywhere in Content-Encoding, ignoring case, and only then wraps the
			// stream for decompression.
			if(encoding != null && encoding.toLowerCase().contains("gzip")) {
				isGzip = true;
			}
			
			if(isGzip) {
				return new GZIPInputStream(conn.getInputStream());
			} else {
				return conn.getInputStream();	
			}
		}

		@Override
		public InputStream post(String url, byte[] body) throws IOException {
			InputStream is = null;
			try {
				// A null response makes netResp.data throw, and the catch turns that, like any
				// other failure, into a null return.
				NetResponse netResp = HttpClient.post(url,
						GeoUtils.getUserAgent(), body, null);
				is = new ByteArrayInputStream(netResp.data);
			} catch (Exception e) {
			}

			return is;
		}
	};
}
