/*
 * Reads an optional "debug" asset as text, turns it into a bitmap, and when that works draws the
 * bitmap as a textured overlay each frame. If the asset is missing or unreadable, or yields no
 * bitmap, enabled stays false and draw does nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class DebugMarker {
	private Bitmap bitmap = null;
	private TextureOverlay renderer = null;
	private boolean enabled = false;
	public DebugMarker(Context context) {
		InputStream is = null;
		try{
			is = GeoUtils.openAsset(context, "debug");
			if(is != null) {
				byte[] data = new byte[is.available()];
				is.read(data);
				bitmap = BitmapUtils.readBitmap(new String(data), 25);
				if(bitmap != null)
					enabled = true;
			}
		}catch(Throwable t) {
			// Any failure, decoding errors included, is only logged; bitmap stays null, so no
			// renderer is made and the marker stays disabled.
			Log.w("DebugMarker", "Get exection:" + t.getMessage());
		} finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(bitmap != null){
			renderer = new TextureOverlay();
			renderer.setup(false, bitmap, getDebugId(), 1);
		}
	}

	public String getDebugId() {
		return BitmapUtils.getBitmapKey(bitmap);
	}
	public void draw(GL10 gl, MapContext2 mapView) {
		if(enabled) {
			// Push and pop keep the z translation from leaking into later drawing in the same
			// frame.
			gl.glPushMatrix();
			gl.glTranslatef(0, 0, -mapView.getZDis());
			renderer.prepare(gl, mapView, false).draw(gl);
			gl.glPopMatrix();
		}
	}
}
