/*
 * Draws a map scale bar with OpenGL: each draw call renders a fresh bitmap of a bracket line and a
 * distance label, gives it to a TextureOverlay and places it relative to the view. The length
 * comes from computeScale, which picks a round distance from zoomScales for the current zoom and
 * turns it into pixels using meters per pixel at the latitude under the view's on-screen location.
 * setViewSize must be called before drawing, since both the length limit and the placement depend
 * on the view size. release drops the map view and recycles the last bitmap.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class ScaleBarOverlay {
	
	private int viewWidth;
	private int viewHeight;
	
	/**
	 * Round distances in meters, indexed by zoom level minus one, from 20,000 km at level 1 down
	 * to 10 m at level 20.
	 */
	private final int[] zoomScales = { 20000000, 10000000, 5000000, 1000000,
			500000, 200000, 200000, 100000, 50000, 20000, 10000, 5000, 2000,
			1000, 500, 200, 100, 50, 25, 10 };

	// 0 左, 1 中, 2 右
	private int alignment = 0;
	// 1 表示不绘制
	private int visibility = 0;

	private String scaleText = "";
	private int scaleLength = 0;
	/**
	 * Fraction of the view width kept between the bar and the side edge when aligned left or
	 * right.
	 */
	private float offsetRatio = 0.035f;
	/**
	 * In pixels once the constructor multiplies it by density, so 18 becomes 54 at density 3.
	 */
	private float barHeight = 18f;
	private float density = 1f;
	/**
	 * In dp; applyPosition multiplies it by density.
	 */
	private int topMargin = 25;
	private Bitmap scaleBitmap = null;
	private TextureOverlay textureRenderer = null;
	private LogoLayout logoView = null;
	private Paint linePaint;
	private TextPaint textPaint;
	private Paint fillPaint;
	private Rect textBounds;
	private MapContext2 mapView;

	public ScaleBarOverlay(Context context, MapContext2 mapView, LogoLayout logoLl) {
		density = context.getResources().getDisplayMetrics().density;

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.BLACK);
		linePaint.setStrokeWidth(1f * density);
		linePaint.setStyle(Paint.Style.STROKE);

		textPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(12f * density);

		fillPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.TRANSPARENT);
		textBounds = new Rect();
		this.mapView = mapView;

		barHeight = barHeight * density;
		this.logoView = logoLl;
	}

	public void draw(GL10 gl, MapContext2 mapView, boolean boShow) {
		if (visibility == 1 || barHeight == 0)
			return;

		// The previous frame's bitmap is recycled before a new one is made, so one bitmap is live
		// at a time.
		if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
			scaleBitmap.recycle();
		}
		scaleBitmap = createScaleBitmap();
		if (scaleBitmap == null) {
			return;
		}

		if (textureRenderer == null) {
			textureRenderer = new TextureOverlay();
		}
		if (scaleBitmap == null) {
			return;
		}

		this.textureRenderer.setBitmap(false, scaleBitmap, BitmapUtils.getBitmapKey(scaleBitmap), 1);

		// Push and pop keep this translation from affecting later drawing on the same matrix.
		gl.glPushMatrix();
		applyPosition(gl, mapView, boShow);
		this.textureRenderer.prepare(gl, mapView, false).draw(gl);
		gl.glPopMatrix();
	}
	
	private void applyPosition(GL10 gl, MapContext2 mapView, boolean boShow) {
		float offset = topMargin * density;
		float translateX = 0;
		if (logoView != null) {
			// When the logo is shown its height is added to the offset, so the bar is placed past
			// the logo.
			if(boShow) {
				Rect r = logoView.getBounds();
				offset += (r.bottom - r.top);
			}
		}
		// Coordinates are relative to the view center: minus half the height reaches the edge, and
		// the offset moves back inward from it.
		float translateY = -viewHeight / 2.0f;
		translateY += offset;
		if (alignment == 0) {
			// For view width 1080 and bitmap width 200: (-1080 + 200) / 2 + 0.035 * 1080 = -440 +
			// 37.8 = -402.2.
			translateX = (-viewWidth + scaleBitmap.getWidth()) / 2.0f
					+ offsetRatio * viewWidth;
		} else if (alignment == 1) {
			// Centered alignment always gives 0.
			translateX = (scaleBitmap.getWidth() - scaleBitmap.getWidth()) / 2.0f;
		} else if (alignment == 2) {
			translateX = (viewWidth - scaleBitmap.getWidth()) / 2.0f
					- offsetRatio * viewWidth;
		}
		gl.glTranslatef(translateX, translateY, -mapView.getZDis());

	}

	private void computeScale(int zoomLevel, int minWidth) {
		int location[] = new int[2];
		// The latitude for meters per pixel is taken at the screen point equal to the view's
		// on-screen location and converted from millionths of a degree.
		mapView.getLocationOnScreen(location);
		Projection projection = mapView.getProjection();
		GeoPoint geoPt = projection.fromScreenLocation(
				new ScreenPoint(location[0], location[1]));
		int scale = this.zoomScales[(zoomLevel - 1)];
		// Pixel length is meters divided by meters per pixel: 1,000 m at 2 m/px gives 500 px.
		float width = (float) (scale / projection.metersPerPixel(geoPt.getLatitudeE6() / 1E06));

		// 比例尺超过视图宽度一半时逐级换用更小的比例
		while (width > this.viewWidth / 2) {
			zoomLevel++;
			if (zoomLevel >= this.zoomScales.length) {
				break;
			}
			scale = this.zoomScales[(zoomLevel - 1)];
			width = (float) (scale / projection.metersPerPixel(geoPt.getLatitudeE6() / 1E06));
		}

		// If the bar is shorter than minWidth, it steps back once to the next longer distance,
		// even if that exceeds half the view width.
		if ((width < minWidth) && (--zoomLevel >= 1)) {
			scale = this.zoomScales[(zoomLevel - 1)];
			width = (float) (scale / projection
					.metersPerPixel(geoPt.getLatitudeE6() / 1E06));
		}

		this.scaleLength = Math.round(width);

		String label = "m";
		// Distances above 2,000 m are shown in km by integer division, so 5000 becomes 5km while
		// 2000 stays 2000m.
		if (scale > 2000) {
			label = "km";
			scale /= 1000;
		}

		this.scaleText = (String.valueOf(scale) + label);
	}

	private Bitmap createScaleBitmap() {
		int width;
		computeScale(this.mapView.getMapParam().getZoomLevel(), 0);
		width = this.scaleLength;

		this.textPaint.getTextBounds(this.scaleText, 0, this.scaleText.length(), this.textBounds);

		// If the label plus 5 px is wider than the bar, the scale is recomputed with that as
		// minimum width so the label fits over the bar.
		if (this.textBounds.width() + 5 > width) {
			computeScale(this.mapView.getMapParam().getZoomLevel(), this.textBounds.width() + 5);
			width = this.scaleLength;
			this.textPaint.getTextBounds(this.scaleText, 0, this.scaleText.length(), this.textBounds);
		}

		Bitmap bitmap = null;
		try {
			// Creation throws for a width of 0 or when memory runs out; the error is logged and
			// null makes draw skip this frame.
			bitmap = Bitmap.createBitmap(width, Math.round(barHeight), Bitmap.Config.ARGB_8888);
		} catch (Throwable e) {
			Log.e("tencentmapsdk", "ScaleMarker createBitmap：" + e.toString());
			return null;
		}

		Canvas canvas = new Canvas(bitmap);
		bitmap.eraseColor(Color.TRANSPARENT);
		canvas.drawPaint(fillPaint);
		canvas.drawLine(0, barHeight - 2 * density, width, barHeight - 2 * density, this.linePaint);
		canvas.drawLine(0, barHeight - 2 * density, 0, barHeight - 5 * density, this.linePaint);
		canvas.drawLine(width, barHeight - 2 * density, width, barHeight - 5 * density, this.linePaint);

		// The layout is 1.2 times the measured text width, leaving slack so the label stays on one
		// line.
		StaticLayout sl = new StaticLayout(this.scaleText, this.textPaint, (int) Math.round(this.textBounds.width() * 1.2), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

		canvas.save();
		// Centers the label horizontally over the bar.
		canvas.translate((width - this.textBounds.width()) / 2, 0);
		sl.draw(canvas);
		canvas.restore();

		return bitmap;
	}
	
	public void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
	}

	/**
	 * Values other than 0, 1 or 2 leave translateX at 0, the same as centered.
	 */
	public void setAlignment(int position) {
		this.alignment = position;
	}

	/**
	 * Only 1 hides the bar; any other value lets draw proceed.
	 */
	public void setVisibility(int value) {
		this.visibility = value;
	}

	public void release() {
		mapView = null;
		if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
			scaleBitmap.recycle();
		}
	}
}
