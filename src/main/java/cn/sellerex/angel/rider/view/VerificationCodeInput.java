/*
 * Draws BOX_COUNT equal-width digit boxes in a row and stacks an invisible numeric EditText of the
 * same height on top of them. Every edit to that field runs afterTextChanged, which copies
 * character i into box i and blanks the boxes past the text's end, so the boxes always mirror the
 * field. When the text reaches BOX_COUNT characters, the registered listener gets the whole
 * string. clearEdit and getSingleEditText work through the same field, so callers never touch the
 * boxes directly.
 */
package cn.sellerex.angel.rider.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

/**
 * Row of digit boxes for an SMS or sign code. Typing goes into one transparent EditText laid over
 * the boxes; each digit is shown in its box, and the listener hears the code once every box is
 * filled.
 */
public class VerificationCodeInput extends FrameLayout {

    /**
     * Sets the size of the box array, the number of boxes the loop builds and the cap in the
     * length filter; the listener fires at exactly this length.
     */
    private static final int BOX_COUNT = 4;

    private EditText mEditText;
    private TextView[] mBoxes = new TextView[BOX_COUNT];
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int boxSize = dp(45);
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundResource(R.drawable.view_verification_code_input_box);
            // Width 0 with weight 1 splits the row evenly among the boxes. The height matches the
            // EditText added later, so a tap anywhere on a box lands on the field.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1);
            lp.leftMargin = dp(8);
            lp.rightMargin = dp(8);
            boxRow.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize));

        // 透明输入框覆盖在格子上，点击即可弹出数字键盘
        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter rejects input past the last box rather than letting the text grow, so the
        // text never holds more digits than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < BOX_COUNT; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every edit that leaves four characters, so deleting the last digit and
                // typing another calls onComplete again. With no listener set, the boxes still
                // update.
                if (s.length() == BOX_COUNT && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
        // Added after the box row, so it sits on top in the FrameLayout and receives the touches.
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 清空已输入的验证码
     */
    public void clearEdit() {
        mEditText.setText("");
    }

    /**
     * The EditText that takes the typing, e.g. to focus it and open the keyboard.
     */
    public EditText getSingleEditText() {
        return mEditText;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
