/*
 * Stand-in for MapParam of Tencent's map SDK engine: the camera the native engine renders from.
 * Plain state: centre, scale (1 at the top level, 20; camera zoom = 20 + log2(scale)), rotation,
 * skew, the centre's offset from the view middle and the view size.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

public class MapParam {
    public static final int MAX_LEVEL = 20;
    public static final int MIN_LEVEL = 3;

    // Opens on Beijing at zoom 10, as the SDK does.
    private int centerLatE6 = 39908823;
    private int centerLngE6 = 116397470;
    private float scale = (float) Math.pow(2, 10 - MAX_LEVEL);
    private float rotate;
    private float skew;
    private float offsetX;
    private float offsetY;
    private int width;
    private int height;

    public MapParam() {
    }

    MapParam(MapParam other) {
        centerLatE6 = other.centerLatE6;
        centerLngE6 = other.centerLngE6;
        scale = other.scale;
        rotate = other.rotate;
        skew = other.skew;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        width = other.width;
        height = other.height;
    }

    public GeoPoint getCenter() {
        return new GeoPoint(centerLatE6, centerLngE6);
    }

    public void setCenter(int latitudeE6, int longitudeE6) {
        centerLatE6 = latitudeE6;
        centerLngE6 = longitudeE6;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Kept between the scales of levels MIN_LEVEL and MAX_LEVEL.
     */
    public void setScale(float scale) {
        this.scale = (float) Math.max(Math.pow(2, MIN_LEVEL - MAX_LEVEL), Math.min(1, scale));
    }

    /**
     * The camera zoom, fractional.
     */
    public double getZoom() {
        return MAX_LEVEL + Math.log(scale) / Math.log(2);
    }

    /**
     * The whole level the engine draws the map data of.
     */
    public int getLevel() {
        return (int) Math.floor(getZoom() + 1e-4);
    }

    public int getZoomLevel() {
        return getLevel();
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getSkew() {
        return skew;
    }

    public void setSkew(float skew) {
        this.skew = skew;
    }

    /**
     * Where the centre is shown, as fractions of the view size away from its middle.
     */
    public void setCenterOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public float getCenterOffsetX() {
        return offsetX;
    }

    public float getCenterOffsetY() {
        return offsetY;
    }

    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * What the native engine draws a frame from.
     */
    public MapParam getRenderParam() {
        return this;
    }

    @Override
    public String toString() {
        return "center=" + centerLatE6 + "," + centerLngE6 + " zoom=" + getZoom() + " rotate=" + rotate + " skew=" + skew
                + " size=" + width + "x" + height;
    }

    public enum ChangeType {
        NO_CHANGED, MOVED, SCALED, ROTATED, SKEWED
    }
}
