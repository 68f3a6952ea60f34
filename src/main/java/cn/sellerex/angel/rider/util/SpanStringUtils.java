package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文字转图片
 */
public class SpanStringUtils {

    /**
     * Replaces each known tag such as "[微笑]" in source with its emotion image, drawn a little
     * larger than the TextView's text. Unknown tags stay as text.
     *
     * @param emotionMapType EmotionUtils.EMOTION_CLASSIC_TYPE
     */
    public static SpannableString getEmotionContent(int emotionMapType, Context context, TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        int size = (int) tv.getTextSize() * 13 / 10;
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            int imgRes = EmotionUtils.getImgByName(emotionMapType, key);
            if (imgRes == -1) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgRes);
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            ImageSpan span = new ImageSpan(context, scaleBitmap);
            spannableString.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
