/*
 * Item decoration that reserves a gap after each item in getItemOffsets and paints a line into
 * that gap in onDraw. One constructor paints with a drawable resource and the other with a
 * solid-colour Paint, and draw uses whichever field was set. The same mOrientation value picks
 * both the gap side and the draw routine, so the gap and the line always fall in the same place.
 * mDividerHeight is the thickness of both the gap and the drawn rectangle.
 */
package cn.sellerex.angel.rider.view.rvlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines for RecyclerView items. The orientation names the line itself: HORIZONTAL draws a
 * line under every item, VERTICAL a line to the right of every item (grids add both).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Set only by the drawable constructor and left null by the colour constructor, so draw can
     * skip it.
     */
    private Drawable mDivider;
    /**
     * Set only by the colour constructor and null after the drawable constructor.
     */
    private Paint mPaint;
    /**
     * Thickness in pixels of both the reserved gap and the painted line. It stays 1 unless a
     * constructor sets another value.
     */
    private int mDividerHeight = 1;
    /**
     * Compared only with LinearLayoutManager.HORIZONTAL, so any other value takes the
     * vertical-line branch.
     */
    private int mOrientation;
    /**
     * Insets of the line from the start and end of the item, in pixels.
     */
    private int mPaddingStart;
    private int mPaddingEnd;

    /**
     * The line is drawn with the drawable; its thickness is the drawable's intrinsic height (or
     * width for vertical lines), 1 px when the drawable has no size.
     */
    public RecycleViewDivider(Context context, int orientation, @DrawableRes int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A horizontal line's thickness runs up and down, so the drawable's height is read; a
        // shape 2 px tall gives mDividerHeight 2. A drawable with no intrinsic size reports -1,
        // which fails the check below and keeps 1.
        int size = orientation == LinearLayoutManager.HORIZONTAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        if (size > 0) {
            mDividerHeight = size;
        }
    }

    /**
     * @param dividerHeight 分割线高度(px)
     * @param paddingStart  分割线起点缩进(px)
     * @param paddingEnd    分割线终点缩进(px)
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int paddingStart, int paddingEnd, @ColorInt int dividerColor) {
        mOrientation = orientation;
        // The value is not checked: 0 reserves no gap and paints an empty rectangle.
        mDividerHeight = dividerHeight;
        mPaddingStart = paddingStart;
        mPaddingEnd = paddingEnd;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The gap goes under every item, the last one included, so the list also ends with a
            // line.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            // Vertical lines reserve their gap on the right of every item, the last one included.
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 绘制item下方的横线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Only attached children are walked, so lines are drawn just for the rows laid out at the
        // moment.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's outer margin edge and then moves in by the inset;
            // child left 0, leftMargin 8 and mPaddingStart 16 give 0 - 8 + 16 = 8.
            int left = child.getLeft() - layoutParams.leftMargin + mPaddingStart;
            int right = child.getRight() + layoutParams.rightMargin - mPaddingEnd;
            // The line starts below the bottom margin, inside the gap that getItemOffsets
            // reserved, so it never covers the item.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDividerHeight;
            draw(canvas, left, top, right, bottom);
        }
    }

    /**
     * 绘制item右侧的竖线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For vertical lines mPaddingStart and mPaddingEnd move the line in from the item's
            // top and bottom rather than its sides.
            int top = child.getTop() - layoutParams.topMargin + mPaddingStart;
            int bottom = child.getBottom() + layoutParams.bottomMargin - mPaddingEnd;
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mDividerHeight;
            draw(canvas, left, top, right, bottom);
        }
    }

    /**
     * Paints the drawable, the colour, or both, depending on which fields are non-null; with the
     * two constructors shown only one is ever set.
     */
    private void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
