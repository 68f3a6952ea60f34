package cn.sellerex.angel.rider.util;

import android.widget.TextView;

/**
 * 字符串工具
 */
public class StrUtil {

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 时间只显示年月日："2019-05-12 10:20:30" gives "2019-05-12". Text without a time part is
     * returned as is.
     */
    public static String getYearMouth(String date) {
        if (isBlank(date)) {
            return "";
        }
        int index = date.indexOf(' ');
        return index > 0 ? date.substring(0, index) : date;
    }

    /**
     * 隐藏手机号中间四位：13812345678 gives 138****5678
     */
    public static String hidePhoneNum(String phone) {
        if (isBlank(phone)) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 文字在 TextView 中显示的宽度（像素）
     */
    public static float getContentWidth(String content, TextView textView) {
        return textView.getPaint().measureText(content);
    }
}
