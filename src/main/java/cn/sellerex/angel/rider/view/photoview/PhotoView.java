/*
 * Draws the drawable through two matrices: mBaseMatrix fits it centred and is rebuilt when the
 * image or the view size changes, and mSuppMatrix holds the user's zoom and pan on top of it.
 * Pinches go to a ScaleGestureDetector and taps, double taps and drags go to a GestureDetector.
 * Each gesture edits mSuppMatrix and calls applyMatrix, which pulls the image back into view and
 * sets the combined matrix. onTouchEvent and onScroll also decide, through
 * requestDisallowInterceptTouchEvent, when a scrolling parent may take the gesture.
 */
package cn.sellerex.angel.rider.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view and lets the user pinch or double-tap to zoom (1x to
 * 3x) and drag the zoomed image. Inside a ViewPager, a drag that reaches the image's side edge is
 * handed back to the pager so the next page can be swiped in. A single tap performs a click.
 */
public class PhotoView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    /**
     * Fits the image into the view; the user's zoom and drag are kept in mSuppMatrix on top.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Scale in this matrix is relative to the fitted size, so 1 means fitted, and getScale reads
     * it directly.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * mDrawMatrix and mDisplayRect are reused by every call, so a returned display rect is valid
     * only until the next call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                float scale = getScale();
                // Lets the pinch go on only when it moves away from a limit already reached. For
                // example, at 3x a zoom-in is ignored but a zoom-out goes through.
                if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
                    // Keeps the result inside MIN_SCALE..MAX_SCALE.
                    scaleFactor = Math.max(MIN_SCALE / scale, Math.min(scaleFactor, MAX_SCALE / scale));
                    // For example, at 2.5x a pinch factor of 1.5 is cut to 3 / 2.5 = 1.2, which
                    // ends exactly at 3x. Scaling about the focus keeps the point between the
                    // fingers still.
                    mSuppMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 双击在原始大小与放大之间切换
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                // For example, at 1x the target is 2 and the factor is 2; at 2.5x the target is 1
                // and the factor is 0.4.
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is running, so the two gestures do not both move
                // the image.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                ViewParent parent = getParent();
                if (parent != null) {
                    // At a side edge (or not zoomed) the pager may take over the drag.
                    RectF rect = getDisplayRect();
                    // distanceX < 0 means the finger moves right; if the left edge is already at
                    // or inside the view, there is nothing more to reveal on that side. An
                    // unzoomed image is centred and no wider than the view, so any horizontal drag
                    // counts as being at the edge.
                    boolean atEdge = (distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= getWidth());
                    parent.requestDisallowInterceptTouchEvent(!atEdge);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            // A size change refits the image and drops any zoom, because updateBaseMatrix resets
            // mSuppMatrix.
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // A zoomed image claims the gesture from the first touch. An unzoomed one leaves the
            // parent free to intercept unless onScroll or a second finger says otherwise.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        if (event.getPointerCount() > 1 && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * Fits the drawable inside the view, centred, and drops any zoom.
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || viewWidth <= 0 || viewHeight <= 0) {
            // With no drawable, or before layout, there is nothing to fit; setFrame calls this
            // again once the view has a size.
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        mBaseMatrix.reset();
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        mSuppMatrix.reset();
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * Keeps the image on screen: a side smaller than the view is centred, a larger one may not
     * leave a gap at either edge. Then draws with base and user matrices combined.
     */
    private void applyMatrix() {
        if (getDrawable() == null) {
            return;
        }
        RectF rect = getDisplayRect();
        float deltaX = 0, deltaY = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // For example, in a 1080px view an 800px-wide image at left 100 moves by (1080 - 800) / 2
        // - 100 = 40 to be centred. A 2160px-wide image at left 50 moves by -50 to close the gap.
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        // The correction is stored in mSuppMatrix, so the next gesture starts from the corrected
        // position.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
