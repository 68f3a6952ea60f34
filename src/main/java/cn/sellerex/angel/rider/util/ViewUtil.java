package cn.sellerex.angel.rider.util;

import android.content.Context;

public class ViewUtil {

    /**
     * dp 转 px，不取整。At density 2, 235.33 gives 470.66.
     */
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
