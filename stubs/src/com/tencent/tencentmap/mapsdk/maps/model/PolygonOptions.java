/*
 * Stand-in for model.PolygonOptions of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError. Plain stand-in: what a new
 * polygon looks like. Nothing is drawn and nobody reads the options here, so it keeps nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class PolygonOptions {
}
