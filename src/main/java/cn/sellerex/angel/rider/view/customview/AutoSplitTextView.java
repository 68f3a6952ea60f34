/*
 * Keeps the caller's text in mRawText and, on each measure with a bounded width, rebuilds it with
 * a line break before every character that would overflow the content width. setText records only
 * the caller's text; the isSplitting flag marks the internal call, so the broken text never
 * replaces the raw text, and a later width change always re-splits from the original.
 */
package cn.sellerex.angel.rider.view.customview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that breaks its text at the last character that fits instead of at word boundaries,
 * so mixed Chinese, digits and letters (addresses) fill each line to the right edge.
 */
public class AutoSplitTextView extends TextView {

    /**
     * The text as set by the caller, before line breaks were inserted.
     */
    private CharSequence mRawText;
    private boolean isSplitting = false;

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!isSplitting) {
            mRawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width gives no limit to break against, so the text is left as it is.
        if (mode != MeasureSpec.UNSPECIFIED && available > 0 && !TextUtils.isEmpty(mRawText)) {
            String split = splitText(mRawText.toString(), available);
            // Calling setText only when the result differs avoids requesting a new layout on every
            // measure.
            if (!split.equals(getText().toString())) {
                isSplitting = true;
                setText(split);
                isSplitting = false;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 按可用宽度逐字断行，保留原有的换行符
     */
    private String splitText(String rawText, float available) {
        Paint paint = getPaint();
        // Java's split drops trailing empty strings, so newlines at the very end of the text are
        // not kept.
        String[] rawLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (int l = 0; l < rawLines.length; l++) {
            String rawLine = rawLines[l];
            if (paint.measureText(rawLine) <= available) {
                sbNewText.append(rawLine);
            } else {
                float lineWidth = 0;
                for (int i = 0; i < rawLine.length(); i++) {
                    char ch = rawLine.charAt(i);
                    float chWidth = paint.measureText(String.valueOf(ch));
                    // The lineWidth > 0 test puts at least one character on each line even when
                    // that character is wider than the space. For example, with 100px available
                    // and 30px characters, the fourth character (total 120px) starts a new line.
                    if (lineWidth + chWidth > available && lineWidth > 0) {
                        sbNewText.append("\n");
                        lineWidth = 0;
                    }
                    sbNewText.append(ch);
                    lineWidth += chWidth;
                }
            }
            if (l < rawLines.length - 1) {
                sbNewText.append("\n");
            }
        }
        return sbNewText.toString();
    }
}
