package cn.sellerex.angel.rider.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.sellerex.angel.rider.R;

/**
 * iOS style switch: a rounded track with a round knob. A tap flips it and tells the listener;
 * setOn only changes what is shown, without a callback.
 */
public class ShSwitchView extends View {

    private static final long ANIM_DURATION = 300;

    private boolean isOn = false;
    /**
     * 0 shows the off state, 1 the on state; values between are drawn during the animation.
     */
    private float mProgress = 0f;
    private ValueAnimator mAnimator;
    private OnSwitchStateChangeListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mOnColor;
    private int mOffColor = Color.parseColor("#E5E5E5");
    private int mKnobColor = Color.WHITE;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = ContextCompat.getColor(context, R.color.color_orange);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOn(!isOn);
                if (mListener != null) {
                    mListener.onSwitchStateChange(isOn);
                }
            }
        });
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Moves the knob to the given state. The listener is not called.
     */
    public void setOn(boolean on) {
        if (isOn == on) {
            return;
        }
        isOn = on;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, on ? 1f : 0f).setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2;

        // 轨道：关闭色与开启色按进度混合
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(blend(mOffColor, mOnColor, mProgress));
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // 滑块
        float inset = height * 0.06f;
        float knobRadius = radius - inset;
        float cx = left + radius + (width - height) * mProgress;
        mPaint.setColor(mKnobColor);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
