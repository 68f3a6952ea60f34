/*
 * Callback that receives the position of a clicked item.
 */
package cn.sellerex.angel.rider.view.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
