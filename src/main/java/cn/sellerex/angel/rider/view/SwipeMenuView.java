package cn.sellerex.angel.rider.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Row that slides sideways to reveal menu buttons. The first child is the content and fills the
 * width; the other children are the menu, laid out beside it (to the right when swiping left).
 * Only one row is open at a time: touching another row closes the open one.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * The open row, closed as soon as another row is touched.
     */
    private static SwipeMenuView sOpened;

    private int mTouchSlop;
    private int mMenuWidth;
    private float mDownX, mDownY, mLastX;
    private boolean isDragging = false;
    /**
     * Set when a down event only closed an open row; the rest of that gesture is swallowed.
     */
    private boolean isBlocking = false;
    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    private ValueAnimator mAnimator;

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * iOS mode: while some row is open, a touch on any row only closes it and does nothing else.
     */
    public SwipeMenuView setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    /**
     * true: swipe left, menu on the right; false: swipe right, menu on the left.
     */
    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildAt(0);
        if (content != null) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // 菜单与内容等高
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content == null) {
            return;
        }
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int left = isLeftSwipe ? content.getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            if (isLeftSwipe) {
                menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
                left += menu.getMeasuredWidth();
            } else {
                menu.layout(left - menu.getMeasuredWidth(), 0, left, menu.getMeasuredHeight());
                left -= menu.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                isBlocking = false;
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                    if (isIos) {
                        isBlocking = true;
                        return true;
                    }
                }
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isBlocking) {
                    return true;
                }
                float dx = ev.getRawX() - mLastX;
                if (!isDragging && Math.abs(ev.getRawX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getRawX() - mDownX) > Math.abs(ev.getRawY() - mDownY)) {
                    isDragging = true;
                    // 横向滑动时不让列表拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    scrollTo(clamp((int) (getScrollX() - dx)), 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBlocking) {
                    return true;
                }
                if (isDragging) {
                    if (Math.abs(getScrollX()) > mMenuWidth * 0.3f) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        // The row keeps the gesture even when no child takes the down event, so it can be dragged
        // from anywhere.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the row instead of clicking it.
                if (!isDragging && getScrollX() != 0 && isOnContent(ev.getX())) {
                    smoothClose();
                    return true;
                }
                if (isDragging) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOnContent(float x) {
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX <= getChildAt(0).getWidth();
    }

    private int clamp(int scrollX) {
        if (isLeftSwipe) {
            return Math.max(0, Math.min(scrollX, mMenuWidth));
        } else {
            return Math.min(0, Math.max(scrollX, -mMenuWidth));
        }
    }

    public void smoothExpand() {
        sOpened = this;
        animateTo(isLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    public void smoothClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        animateTo(0);
    }

    private void animateTo(int scrollX) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), scrollX).setDuration(200);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row must not stay registered as the open one.
        if (sOpened == this) {
            sOpened = null;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
