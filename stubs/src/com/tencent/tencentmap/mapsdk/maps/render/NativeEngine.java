/*
 * Stand-in for NativeEngine of Tencent's map SDK: the Java side of the native vector map engine
 * (a .so that decodes map data and draws it with GL). The served engine cannot load here; this
 * one has no map data and draws nothing: no names, no hits, no frames to redraw.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;

import com.tencent.map.lib.gl.JNI;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class NativeEngine {

    public NativeEngine(Context context) {
    }

    public void setController(ActionDispatcher controller) {
    }

    public void setEngineConfig(Map<String, String> engineConfig) {
    }

    /**
     * @return true: there is no native library to fail
     */
    public boolean init(Context context, MapLoader loader, String configPath, String mapDataPath, String satellitePath) {
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void saveState() {
    }

    public void restoreState() {
    }

    public void rebuildScene() {
    }

    public void onSurfaceCreated(Context context, GL10 gl) {
    }

    public void initRender() {
    }

    /**
     * @return the scale the surface is drawn at
     */
    public float onSurfaceChanged(int width, int height) {
        return 1f;
    }

    /**
     * @return whether the frame needs another one after it
     */
    public boolean drawFrame(MapParam param) {
        return false;
    }

    public boolean needsRedraw() {
        return false;
    }

    public String getNameAt(int x, int y) {
        return "";
    }

    public void enableTraffic() {
    }

    public void disableTraffic() {
    }

    public void setUse2DStyle(boolean use2DStyle) {
    }

    public JNI.TapResult hitTest(float x, float y) {
        return null;
    }

    /**
     * The GL context line renderers draw in: none here.
     */
    public Object getRenderContext() {
        return null;
    }
}
