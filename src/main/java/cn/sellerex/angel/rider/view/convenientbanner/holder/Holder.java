package cn.sellerex.angel.rider.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * T is the page data type passed to UpdateUI for each position.
 */
public interface Holder<T> {
    /**
     * 创建View
     * @param context
     * @return
     */
    View createView(Context context);
    /**
     * 当ViewPager切换页面时的回调, 进行UI刷新
     * @param context
     * @param position
     * @param data
     */
    void UpdateUI(Context context, int position, T data);
}
