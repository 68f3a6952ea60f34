/*
 * Two callbacks: one for refresh and one for loading more.
 */
package cn.sellerex.angel.rider.view.rvlist;

public interface IOnRefreshListener {
    void onRefresh();
    void onLoad();
}
