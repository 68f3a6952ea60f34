/*
 * Stand-in for JNI of Tencent's map SDK GL library: the bridge to the native engine. Only its tap
 * result type is used; the stand-in engine reports no hits.
 */
package com.tencent.map.lib.gl;

public final class JNI {

    /**
     * What a tap hit in the engine's own map data.
     */
    public static class TapResult {
        /** 1: a point of interest */
        public int type;
        public String data;
        /** where it lies, in level-20 world pixels */
        public int x;
        public int y;
    }
}
