/*
 * Turns a list of LatLng points into a line drawn by a LineRenderer registered with the map, with
 * optional arrow, per-segment colors and a texture name. setPoints converts the input into
 * TrailPoint objects that carry their cumulative distance and index, and refreshLine turns those
 * points plus the color buffers from buildSegments into RenderOps, then adds, updates or removes
 * the renderer. While an animator is running, draw advances it: the listener stores alpha or
 * progress, and for a curve animation clipPoints trims the visible points around headPoint before
 * the line is refreshed. hitTest maps a screen position to E6 coordinates and checks its distance
 * to each visible segment.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ArrowPolyline extends BaseOverlay {

    /**
     * Created by refreshLine on the first visible refresh with at least two points, and removed
     * again when the line is hidden, has fewer than two points, or is destroyed.
     */
    private LineRenderer polylineRenderer = null;
    private LineRenderer edgeRenderer = null;

    private static final int[] levelTolerances = new int[]{};
    private Polyline polyline = null;

    /**
     * segments keeps every converted point in input order, while visiblePoints is what gets
     * rendered and hit-tested: after setPoints it holds the same points, after a curve animation
     * step only the clipped part.
     */
    private java.util.ArrayList<TrailPoint> segments = null;
    private java.util.ArrayList<GeoPoint> visiblePoints = null;

    private MapContext2 map = null;
    private Animator2 animator;
    private boolean arrow = false;

    /**
     * Paired by position in buildSegments, so only the first min(colors.length,
     * colorIndexes.length) entries are used.
     */
    private int[] colors = null;
    private int[] colorIndexes = null;

    private String pathKey = null;
    private String pathSource = null;
    private String textureName = null;
    private int lineCount = 0;
    /**
     * Written by setAlpha and by the animation listener, and read only when RenderOps are built,
     * so a change shows up at the next refresh.
     */
    private float alpha;
    private TrailPoint headPoint = null;
    /**
     * Fraction reported by the animator; clipPoints scales the distances on both sides of
     * headPoint by it, so 1.0 keeps the whole line.
     */
    private float progressScale = 1.0f;
    /**
     * Sum of the planar E6 distances between consecutive kept points, which equals the distance
     * stored on the last TrailPoint.
     */
    private float totalLength = 0.0f;

    /**
     * Only the alpha and progress callbacks store anything; the rotate, translate and scale
     * callbacks are ignored.
     */
    private Animator2.AnimationListener animationListener = new Animator2.AnimationListener() {

        @Override
        public void onRotate(float angle, float pivotX, float pivotY, float pivotZ) {

        }

        @Override
        public void onTranslate(int latitude, int longitude) {

        }

        @Override
        public void onAlpha(float alpha) {
            ArrowPolyline.this.alpha = alpha;
        }

        @Override
        public void onScale(float scaleX, float scaleY) {

        }

        @Override
        public void onProgress(float ratio) {
            ArrowPolyline.this.progressScale = ratio;
        }
    };

    public ArrowPolyline(MapContext2 mapContext) {
        this.map = mapContext;
        segments = new java.util.ArrayList<TrailPoint>();
    }

    /**
     * Resets the length and both lists, then skips null LatLng values and failed conversions. The
     * first kept point gets distance 0 and index 0, and each later one gets the running total and
     * the previous index plus one. For E6 points (0,0), (3,0), (3,4) the distances are 0, 3 and 7,
     * and totalLength is 7. A non-empty list with no usable points leaves visiblePoints empty
     * rather than null. Nothing is refreshed here, so the caller has to call refresh.
     */
    public void setPoints(List<LatLng> points) {

        totalLength = 0.0f;
        segments.clear();
        visiblePoints = null;
        if (points != null) {
            int nsize = points.size();
            if (nsize > 0) {
                TrailPoint prePt = null;
                visiblePoints = new java.util.ArrayList<GeoPoint>();
                for (int i = 0; i < nsize; ++i) {
                    LatLng pt = points.get(i);
                    if (pt != null) {
                        GeoPoint geoPt = GeoUtils.toGeoPoint(pt);
                        if (geoPt != null) {
                            TrailPoint trailPt = new TrailPoint(geoPt);
                            visiblePoints.add(trailPt);
                            if (prePt != null) {
                                // 线段长度累加
                                totalLength += pointDistance(trailPt, prePt);
                                trailPt.distance = totalLength;
                                // The index counts kept points only, so skipped null inputs leave
                                // no gaps in the numbering.
                                trailPt.index = prePt.index + 1;
                            }
                            prePt = trailPt;
                            segments.add(trailPt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the options in order and sets the points last; alpha is always reset to 1 whatever
     * the options hold, and no refresh happens here.
     */
    public void applyOptions(PolylineOptions opts) {
        if (opts != null) {
            setWidth(opts.getWidth());
            setColor(opts.getColor());
            setZIndex(opts.getZIndex());
            setVisible(opts.isVisible());
            setAlpha(1.0f);
            setArrow(opts.isArrow());
            List<LatLng> points = opts.getPoints();
            setPoints(points);
        }
    }

    public void setArrow(boolean isArrow) {
        this.arrow = isArrow;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // The parent receives the raw value, while lineColor keeps the value after toArgbColor.
        lineColor = toArgbColor(color);
    }

    /**
     * Hiding removes both renderers. Fewer than two visible points removes only the main renderer.
     * Otherwise the renderer is created, given its z-index before it is added to the map, or
     * updated in place with fresh RenderOps.
     */
    private void refreshLine() {

        if (!visible) {
            if (edgeRenderer != null) {
                map.getMap().removeRenderer(edgeRenderer);
                edgeRenderer = null;
            }

            if (polylineRenderer != null) {
                map.getMap().removeRenderer(polylineRenderer);
                polylineRenderer = null;
            }
            return;
        }

        int nsize = this.visiblePoints == null ? 0 : this.visiblePoints.size();

        if (nsize < 2) {
            removeLine();
            return;
        }

        if (polylineRenderer == null) {
            polylineRenderer = new LineRenderer(buildRenderOps(BuildModel.Polyline), map.getMapEngine().getRenderContext());
            polylineRenderer.setZIndex(zIndex);
            map.getMap().addRenderer(polylineRenderer);
        } else {
            polylineRenderer.setOptions(buildRenderOps(BuildModel.Polyline));
        }
    }

    private void removeLine() {
        if (polylineRenderer != null) {
            map.getMap().removeRenderer(polylineRenderer);
            polylineRenderer = null;
        }
    }

    /**
     * A handful of small codes are replaced by fixed colors; every other value is returned
     * unchanged and treated as an ARGB int.
     */
    private int toArgbColor(int color) {
        int argb = color;
        switch (color) {
            case 0:
                argb = 0xff888888;
                break;
            case 2:
                argb = 0xffff0000;
                break;
            case 1:
                argb = Color.parseColor("");
                break;
            case 4:
                argb = 0xff00ff00;
                break;
            case 6:
                argb = Color.parseColor("");
                break;
            case 3:
                argb = 0xffffff00;
                break;
            default:
                break;
        }
        return argb;
    }

    /**
     * Row 0 of the buffers holds colors and row 1 holds segment indexes. The color row is turned
     * into a texture key, and when one results, a color texture is registered under it. The edge
     * model always turns the arrow off and widens the line by borderWidth on each side: width 10
     * with border 2 gives 14.
     */
    private RenderOps buildRenderOps(BuildModel model) {
        RenderOps ops = new RenderOps();

        int[][] buffers = this.buildSegments(model);

        int[] colorIndexes = new int[buffers[0].length];
        pathKey = TextureKeys.fromColors(buffers[0]);
        if (pathKey != null) {
            if (pathSource == null) {
                pathSource = "";
            }

            ops.setColorTexture(pathKey, pathSource, buffers[0].length);
        }

        for (int i = 0; i < buffers[0].length; ++i) {
            if (buffers[0][i] != 33)
                colorIndexes[i] = i;
            else
                colorIndexes[i] = buffers[0][i];
        }

        if (model == BuildModel.EdgeLine) {
            ops.setArrow(false);
        } else {
            ops.setArrow(arrow);
        }
        ops.setPoints(this.visiblePoints);
        if (model == BuildModel.Polyline) {
            ops.setWidth(width);
        } else {
            ops.setWidth(width + borderWidth * 2.0f);
        }
        ops.setSegmentIndexes(buffers[1]);

        ops.setColorIndexes(colorIndexes);

        ops.setAlpha(alpha);
        ops.setTextureName(textureName);

        return ops;
    }

    /**
     * Identity is the overlay id alone, and hashCode uses the same id, so equal overlays hash
     * alike.
     */
    @Override
    public boolean equals(Object anObject) {

        if ((anObject != null) && (anObject instanceof ArrowPolyline)) {

            ArrowPolyline other = (ArrowPolyline) anObject;
            return TextUtils.equals(getId(), other.getId());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * No GL drawing happens here, because the LineRenderer draws the line; this only advances the
     * animation while the line is visible.
     */
    @Override
    public void draw(GL10 gl) {
        if (!visible) {
            return;
        }

        updateAnimation(gl);

    }

    /**
     * Returns true only when a running animator was stepped this frame. A curve animation re-clips
     * from the full segments list every frame and refreshes only with at least two points, so a
     * too-short clip keeps the previous renderer instead of removing it. A fade animation
     * refreshes to push the new alpha. Each step asks for another render so the animation keeps
     * going, and a finished animator is detached and dropped, so later frames return false.
     */
    protected boolean updateAnimation(GL10 gl) {
        if (animator != null && animator.isRunning()) {
            animator.update();

            if (animator instanceof CurveAnimator) {

                visiblePoints = clipPoints(this.segments);
                if (visiblePoints.size() >= 2) {
                    refreshLine();
                }
            } else if (animator instanceof FadeAnimator) {

                refreshLine();
            }

            map.getMapController().requestRender();
            if (animator.isFinished()) {
                animator.setListener((Animator2.AnimationListener) null);
                animator = null;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hitTest(float x, float y) {

        if (this.visiblePoints == null || this.visiblePoints.size() == 0) {
            return false;
        }

        // 复制一份点列表后再遍历
        java.util.ArrayList<GeoPoint> copyPoints = new java.util.ArrayList<GeoPoint>(this.visiblePoints);
        // The current map level indexes levelTolerances, and the distances compared against it are
        // in E6 units.
        int level = map.getMapParam().getLevel();
        if (copyPoints.size() > 1) {

            GeoPoint pt = map.getProjection().fromScreenLocation(new ScreenPoint(x, y));
            if (pt == null) {
                return false;
            }

            int len = copyPoints.size();
            GeoPoint start = copyPoints.get(0);

            for (int i = 1; i < len; ++i) {
                GeoPoint end = copyPoints.get(i);
                // A null point ends the whole test with false instead of being skipped.
                if (end == null) {
                    return false;
                }

                double distance = distanceToSegment(pt, start, end);
                if (distance < levelTolerances[level]) {
                    return true;
                }
                start = end;
            }
        }

        return false;
    }

    /**
     * Planar Euclidean distance in E6 units of latitude and longitude, not meters: (0,0) to (3,4)
     * gives 5.
     */
    public float pointDistance(GeoPoint pt, GeoPoint pt2) {
        float distance = 0;

        if (pt == null || pt2 == null || pt == null)
            return distance;

        int x0 = pt.getLatitudeE6();
        int x1 = pt2.getLatitudeE6();
        int y0 = pt.getLongitudeE6();
        int y1 = pt2.getLongitudeE6();

        distance += Math.hypot(x0 - x1, y0 - y1);
        return distance;
    }


    /**
     * Keeps the part of the line inside a window around headPoint. The window reaches toward the
     * start by frontDistance*progressScale and toward the end by backerDistance*progressScale, so
     * a progress of 0 shrinks it to the head and 1 covers the whole line. Points strictly inside
     * are kept, points exactly on a bound are kept, and interpolated points are inserted where the
     * line enters and leaves the window. The loop stops at the first point past the far end.
     */
    private ArrayList<GeoPoint> clipPoints(List<TrailPoint> trailPoints) {

        ArrayList<GeoPoint> clippedPoints = new ArrayList<GeoPoint>();

        if (trailPoints == null || trailPoints.size() < 2) {
            return clippedPoints;
        }

        float frontDistance = headPoint.distance;
        float backerDistance = totalLength - headPoint.distance;

        // Example: totalLength 100, head at 40, progress 0.5 gives front 20 and back 30, so the
        // window runs from 20 to 70.
        float frontDis = frontDistance * progressScale;
        float backerDis = backerDistance * progressScale;
        float frontDisToHead = frontDistance - frontDis;
        float frontDisToTail = frontDistance + backerDis;

        TrailPoint pre = null;
        for (int i = 0; i < trailPoints.size(); ++i) {
            TrailPoint trailPoint = trailPoints.get(i);

            if (trailPoint.distance > frontDisToHead && trailPoint.distance < frontDisToTail) {
                // Entering the window from before it: with pre at 10, this point at 30 and the
                // start at 20, delta is (20-10)/20 = 0.5. The new point takes pre's index, the
                // segment it lies on.
                if (pre != null && pre.distance < frontDisToHead) {
                    float deltaLength = trailPoint.distance - pre.distance;
                    float delta = (frontDisToHead - pre.distance) / deltaLength;
                    TrailPoint interPt = interpolatePoint(pre, trailPoint, delta);
                    interPt.index = pre.index;
                    clippedPoints.add(interPt);
                }
                clippedPoints.add(trailPoint);
            } else if (trailPoint.distance > frontDisToTail) {
                // Leaving the window: with pre at 60, this point at 80 and the end at 70, the
                // ratio is (70-60)/20 = 0.5.
                if (pre != null && pre.distance < frontDisToTail) {
                    float preSt = trailPoint.distance - pre.distance;
                    float interRatio = (frontDisToTail - pre.distance) / preSt;

                    TrailPoint interPt = interpolatePoint(pre, trailPoint, interRatio);
                    interPt.index = trailPoint.index;
                    clippedPoints.add(interPt);
                }
                break;
            } else {
                if (Float.compare(trailPoint.distance, frontDisToHead) == 0 || Float.compare(trailPoint.distance, frontDisToTail) == 0) {
                    clippedPoints.add(trailPoint);
                }
            }
            pre = trailPoint;
        }
        return clippedPoints;
    }

    /**
     * Linear interpolation in E6 coordinates, rounded to the nearest integer: latitude 100 to 200
     * with delta 0.25 gives 125. The distance is interpolated without rounding, and the index
     * stays 0 for the caller to set.
     */
    private TrailPoint interpolatePoint(TrailPoint pre, TrailPoint next, float delta) {
        TrailPoint interPoint = new TrailPoint();

        float mlonDelta = next.getLongitudeE6() - pre.getLongitudeE6();
        float mlatDelta = next.getLatitudeE6() - pre.getLatitudeE6();

        interPoint.setLatitudeE6(pre.getLatitudeE6() + Math.round(mlatDelta * delta));
        interPoint.setLongitudeE6(pre.getLongitudeE6() + Math.round(mlonDelta * delta));
        interPoint.distance = pre.distance + ((next.distance - pre.distance) * delta);

        return interPoint;
    }

    /**
     * When colors or colorIndexes is null or empty, the result is one entry: lineColor starting at
     * segment 0. Otherwise the pairs are copied up to the shorter length, so 3 colors with 2
     * indexes give 2 entries.
     */
    private int[][] buildSegments(BuildModel model) {
        int icolorsize = 0;
        int[][] buffers = null;

        if (colors != null) {
            if (colorIndexes != null) {
                icolorsize = Math.min(colors.length, colorIndexes.length);
            }
        }

        if (icolorsize == 0) {
            buffers = new int[2][1];
            buffers[0][0] = toArgbColor(lineColor);
            buffers[1][0] = 0;
        } else {
            buffers = new int[2][icolorsize];
            for (int i = 0; i < icolorsize; ++i) {
                buffers[0][i] = toArgbColor(colors[i]);
                buffers[1][i] = colorIndexes[i];
            }
        }
        return buffers;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void refresh() {
        refreshLine();
    }

    /**
     * After this, map and segments are null, so setPoints, refresh and the animation path can no
     * longer be called on this object.
     */
    @Override
    public void destroy() {
        removeLine();
        if (this.segments != null) {
            this.segments.clear();
            this.segments = null;
        }

        if (this.visiblePoints != null) {
            this.visiblePoints.clear();
            this.visiblePoints = null;
        }
        this.map = null;
    }

    /**
     * Keeps the caller's arrays by reference and rebuilds the line at once.
     */
    public void setColors(int[] colors, int[] colorIndexes) {
        this.colors = colors;
        this.colorIndexes = colorIndexes;
        refreshLine();
    }

    /**
     * Resets only the renderer; the animator field is left alone, so updateAnimation still steps a
     * running animator.
     */
    public void stopAnimation() {
        if (polylineRenderer != null) {
            polylineRenderer.reset();
        }
    }

    /**
     * Does nothing until the renderer exists, that is, before the first refresh with at least two
     * visible points.
     */
    public void setSegment(int begSegment, int endSegment) {
        if (polylineRenderer != null) {
            polylineRenderer.reset();
            polylineRenderer.setSegment(begSegment, endSegment);

            refreshLine();
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    /**
     * No refresh here; the value is used the next time RenderOps are built.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setTextureName(String textureName) {
        this.textureName = textureName;
        refreshLine();
    }

    private enum BuildModel {
        Polyline, EdgeLine
    }

    /**
     * Latitude is used as x and longitude as y, both in E6 units, matching pointDistance.
     */
    public static double distanceToSegment(GeoPoint point, GeoPoint segmentStart, GeoPoint segmentEnd) {
        return pointToSegmentDistance(point.getLatitudeE6(), point.getLongitudeE6(), segmentStart.getLatitudeE6(), segmentStart.getLongitudeE6(), segmentEnd.getLatitudeE6(), segmentEnd.getLongitudeE6());
    }

    /**
     * Projects the point onto the segment with param = (C*A + D*B) / len_sq and clamps it to the
     * segment. Example: segment (0,0) to (10,0) and point (5,3) give param 0.5, closest point
     * (5,0) and distance 3; point (15,0) gives param 1.5, so the end point is used and the
     * distance is 5.
     */
    public static double pointToSegmentDistance(double pX, double pY, double sX1, double sY1, double sX2, double sY2) {
        // A = segment's delta x
        // B = segment's delta y
        // C = point to point delta x
        // D = point to point delta y
        double A, B, C, D;

        A = sX2 - sX1;
        B = sY2 - sY1;
        C = pX - sX1;
        D = pY - sY1;

        double kEpsilon = 1e-14;
        final double kMinSegmentLenSquared = 0.00000001;  // avoids problems with divide by zero
        double len_sq = A * A + B * B;  // length of segment squared
        double param = -1;
        // For a near-zero-length segment, param stays -1, so the start point is taken as the
        // closest point.
        if (len_sq >= -kMinSegmentLenSquared && len_sq <= kMinSegmentLenSquared) {
            // nearly zero length segment
        } else {
            param = (C * A + D * B) / len_sq;
        }

        double xx, yy;

        if (param < kEpsilon) { // closest point is xy1
            xx = sX1;
            yy = sY1;
        } else if (param > 1 - kEpsilon) { // closest point is xy2
            xx = sX2;
            yy = sY2;
        } else {
            xx = (float) (sX1 + param * A);
            yy = (float) (sY1 + param * B);
        }

        return Math.hypot(pX - xx, pY - yy);
    }

    /**
     * GeoPoint extended with the cumulative distance and index that setPoints assigns and
     * clipPoints reads; toString appends the distance.
     */
    private static class TrailPoint extends GeoPoint {
        float distance = 0.0f;//以polyline起始位置为原点，该点离原点的距离（即起点到目前为止）
        int index = 0; //第一个点为0

        public TrailPoint() {

        }

        public TrailPoint(GeoPoint point) {
            super(point);
        }


        @Override
        public String toString() {
            return super.toString() + "," + distance;
        }
    }
}
