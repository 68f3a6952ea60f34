/*
 * Wires a JRecyclerView, and optionally a PtrClassicFrameLayout header, to one IOnRefreshListener.
 * The constructors choose linear or grid layout and register this class as the recycler's refresh
 * listener. With a Ptr layout, the recycler's own pull refresh is turned off so only the Ptr
 * header starts refreshes. Refresh and load events from either view arrive here and are forwarded.
 * After loading, callers invoke completeRefreshAndLoad, which stops both indicators and, when the
 * adapter is empty, applies the empty-view text set earlier.
 */
package cn.sellerex.angel.rider.view.rvlist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RefreshUtil implements JRecyclerView.JRecyclerViewListener, PtrHandler {

    private JRecyclerView mRecyclerView;
    private PtrClassicFrameLayout mPtrLayout;
    private IOnRefreshListener onRefreshListener;
    private Context context;
    /**
     * Makes showRcListRefresh show the spinner only on its first call.
     */
    private boolean isFristRefresh = true;
    private String message;
    /**
     * Controls whether the empty view's text click reaches noDateClick; it is also passed to
     * setEmptyView.
     */
    private boolean isClick = false;
    private String btnName;
    private int imgRes;
    private NoDateClick noDateClick;

    /**
     * spanCount is the grid column count, and pull refresh stays enabled.
     */
    public RefreshUtil(Context context, int spanCount, JRecyclerView recyclerView) {
        this.context = context;
        this.mRecyclerView = recyclerView;
        // The grid variant passes open=true, so the recycler's refresh switches are left as they
        // are.
        initRecyclerView(true, spanCount);
    }

    public RefreshUtil(Context context, JRecyclerView recyclerView) {
        this.context = context;
        this.mRecyclerView = recyclerView;
        initRecyclerView(true);
    }

    public RefreshUtil(Context context, PtrClassicFrameLayout layout, JRecyclerView recyclerView) {
        this.context = context;
        this.mPtrLayout = layout;
        this.mRecyclerView = recyclerView;
        initPtr();
        // Passing false disables the recycler's swipe and pull refresh, so the Ptr header is the
        // only pull gesture.
        initRecyclerView(false);
    }

    public RefreshUtil(Context context, String message, JRecyclerView recyclerView) {
        this.context = context;
        this.message = message;
        this.mRecyclerView = recyclerView;
        initRecyclerView(true);
    }

    /**
     * These values take effect only at the next completeRefreshAndLoad that finds an empty
     * adapter.
     */
    public void setName(String message, String btnName, int imgRes) {
        this.message = message;
        this.btnName = btnName;
        this.imgRes = imgRes;
    }

    public void setIsClick(boolean click) {
        isClick = click;
    }

    /**
     * @param open 是否开启下拉刷新
     */
    private void initRecyclerView(boolean open) {
        if (mRecyclerView != null) {
            mRecyclerView.setLinearLayout();
            if (!open) {
                mRecyclerView.setSwipeRefreshEnable(false);
                mRecyclerView.setPullRefreshEnable(false);
            }

            // Routes the recycler's onRefresh and onLoadMore events into this class.
            mRecyclerView.setOnRefreshListener(this);
        }
    }

    /**
     * 初始化 GridLayout
     *
     * @param spanCount 列数
     */
    private void initRecyclerView(boolean open, int spanCount) {
        if (mRecyclerView != null) {
            mRecyclerView.setGridLayout(spanCount);
            if (!open) {
                mRecyclerView.setSwipeRefreshEnable(false);
                mRecyclerView.setPullRefreshEnable(false);
            }
            mRecyclerView.setOnRefreshListener(this);
        }

    }

    /**
     * 初始化Ptr下拉刷新
     */
    private void initPtr() {
        if (mPtrLayout != null && mRecyclerView != null) {
            View header = LayoutInflater.from(context).inflate(R.layout.ptr_refresh_header, null);
            mPtrLayout.setHeaderView(header);
            // Refresh triggers once the header is pulled 0.9 of its height; a resistance of 3.5
            // slows the pull, and the header closes in 200 ms.
            mPtrLayout.setRatioOfHeaderHeightToRefresh(0.9f);
            mPtrLayout.setLastUpdateTimeRelateObject(context);
            // Ignores horizontal drags so sideways scrolling does not start a pull.
            mPtrLayout.disableWhenHorizontalMove(true);
            mPtrLayout.setResistance(3.5f);
            mPtrLayout.setDurationToCloseHeader(200);
            mPtrLayout.setPtrHandler(this);

        }
    }

    public void setDefaultDivider() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(context, R.color.line_color)));
        }

    }

    public void setDefaultGridDivider() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(context, R.color.bg_color)));
            // Grids get both horizontal and vertical decorations so cells are separated on both
            // axes.
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 1, 0, 0, ContextCompat.getColor(context, R.color.bg_color)));
        }

    }

    public void showRcListRefresh() {
        if (mRecyclerView != null && isFristRefresh) {
            mRecyclerView.setRefreshing(true);
            isFristRefresh = false;
        }
    }

    public void enableLoad(boolean enable) {
        if (mRecyclerView != null) {
            mRecyclerView.setLoadEnable(enable);
        }
    }

    public void enableRefresh(boolean enable) {
        if (mRecyclerView != null) {
            mRecyclerView.setSwipeRefreshEnable(enable);
            mRecyclerView.setPullRefreshEnable(enable);
        }
    }

    public void setOnRefreshListener(IOnRefreshListener refreshListener) {
        this.onRefreshListener = refreshListener;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
            // The spinner is forced on after notifying, and stays on until completeRefreshAndLoad
            // clears it; with no listener set, nothing happens.
            mRecyclerView.setRefreshing(true);
        }
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        if (onRefreshListener != null) {
            onRefreshListener.onLoad();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the inner RecyclerView rather than the content argument, so a pull starts only
        // when the list can't scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView.getRecyclerView(), header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The Ptr path shows its own header, so the recycler's spinner is not touched.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * @param noDateClick
     * 无数据监听
     */
    public void setOnDataClick(NoDateClick noDateClick){
        this.noDateClick = noDateClick;
    }

    public void completeRefreshAndLoad(boolean isError) {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshCompleted();

        }
        if (mPtrLayout != null) {
            mPtrLayout.refreshComplete();
        }
        // Unlike the guarded calls above, this line reads mRecyclerView and its adapter directly,
        // so both must be set by now.
        if (mRecyclerView.getRecyclerView().getAdapter().getItemCount() <= 0) {
            // The listener is reinstalled on each empty result and forwards only while isClick is
            // true, so setOnDataClick is needed whenever isClick is set.
            mRecyclerView.setOnDataClick(new JRecyclerView.TextDataClick() {
                @Override
                public void textClick() {
                    if(isClick){
                        noDateClick.dataClick();
                    }
                }
            });
            // For example, with zero items the empty view is first given message, btnName and
            // imgRes and then shown; with one or more items, showEmptyView is called without new
            // settings.
            mRecyclerView.setEmptyView(message, btnName, imgRes, isClick);
            mRecyclerView.showEmptyView();
        } else {
            mRecyclerView.showEmptyView();
        }
    }

    public PtrClassicFrameLayout getmPtrLayout() {
        return mPtrLayout;
    }

    public JRecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Receives the click on the empty view's text when isClick is true.
     */
    public interface NoDateClick{
        void dataClick();
    }
}
