/*
 * Compound view that inflates a SwipeRefreshLayout, the RecyclerView and an empty-state panel,
 * then routes their events to two owner callbacks. A pull-down calls
 * JRecyclerViewListener.onRefresh, and reaching the end of the list while scrolling down calls
 * onLoadMore once, guarded by isLoading. Taps on the empty panel go to TextDataClick. After each
 * request the owner must call setRefreshCompleted, or the spinner stays up and no further page is
 * asked for. showEmptyView needs an adapter already set and must be called again after the data
 * changes, because nothing here watches the adapter.
 */
package cn.sellerex.angel.rider.view.rvlist.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

/**
 * RecyclerView with swipe-down refresh, load-more at the bottom and an empty view laid over the
 * list. Refresh and load requests go to one JRecyclerViewListener; the owner calls
 * setRefreshCompleted when its data has arrived.
 */
public class JRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private TextView mTvEmptyBtn;

    private JRecyclerViewListener mListener;
    private TextDataClick mTextDataClick;
    /**
     * Read on every scroll event. Turning it off stops later load-more calls but does not clear an
     * isLoading that is already set.
     */
    private boolean isLoadEnable = true;
    /**
     * Set when onLoadMore is sent, cleared by setRefreshCompleted, so one bottom reach asks for
     * one page.
     */
    private boolean isLoading = false;

    /**
     * This is the only constructor, and init does all the wiring.
     */
    public JRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated into this FrameLayout, so the children below are looked up by id on this view.
        LayoutInflater.from(context).inflate(R.layout.view_j_recycler_view, this, true);
        mSwipeRefreshLayout = findViewById(R.id.j_swipe_refresh);
        mRecyclerView = findViewById(R.id.j_recycler_list);
        mEmptyView = findViewById(R.id.j_empty_view);
        mIvEmpty = findViewById(R.id.j_empty_img);
        mTvEmpty = findViewById(R.id.j_empty_text);
        mTvEmptyBtn = findViewById(R.id.j_empty_btn);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.color_orange));
        // The refresh target is the frame holding the list and the empty view, so whether a pull
        // may start is asked of the list itself.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Direction -1 asks whether the list can still scroll toward its top, so a pull
                // can start a refresh only when the list is already at the top.
                return mRecyclerView.canScrollVertically(-1);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a listener nothing would ever call setRefreshCompleted, so the spinner
                // is stopped at once.
                if (mListener != null) {
                    mListener.onRefresh();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 上拉到底部时加载更多
                if (dy > 0 && isLoadEnable && !isLoading && !mSwipeRefreshLayout.isRefreshing()
                        && !recyclerView.canScrollVertically(1) && mListener != null) {
                    // dy > 0 skips upward scrolls and the zero-distance callbacks that follow a
                    // layout. A list shorter than the view never scrolls down, so it never asks
                    // for more this way.
                    isLoading = true;
                    mListener.onLoadMore();
                }
            }
        });
        // One listener serves both the button and the whole panel, so a tap anywhere on the empty
        // view reaches TextDataClick.
        OnClickListener emptyClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextDataClick != null) {
                    mTextDataClick.textClick();
                }
            }
        };
        mTvEmptyBtn.setOnClickListener(emptyClick);
        mEmptyView.setOnClickListener(emptyClick);
    }

    public void setLinearLayout() {
        // Each call installs a new manager and drops any earlier one, along with its scroll
        // position.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    /**
     * RefreshUtil always calls this and setPullRefreshEnable together with the same value.
     */
    public void setSwipeRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setPullRefreshEnable(boolean enable) {
        // Sets the same SwipeRefreshLayout enabled state as setSwipeRefreshEnable. While it is
        // disabled the pull gesture is ignored, and load-more is still controlled only by
        // setLoadEnable.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadEnable(boolean enable) {
        // Does not reset isLoading, so a load that is already pending still has to end with
        // setRefreshCompleted.
        isLoadEnable = enable;
    }

    public void setOnRefreshListener(JRecyclerViewListener listener) {
        // Only one listener is held, and it receives both refresh and load-more; a later call
        // replaces the earlier one.
        this.mListener = listener;
    }

    /**
     * Shows or hides the refresh spinner without asking the listener for data.
     */
    public void setRefreshing(final boolean refreshing) {
        // Posted so the spinner also appears when called before the first layout.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Ends a refresh or a load-more, after which the next bottom reach may load again.
     */
    public void setRefreshCompleted() {
        // The flag is cleared at once, while hiding the spinner goes through setRefreshing and so
        // is posted to run later.
        isLoading = false;
        setRefreshing(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor, int index) {
        mRecyclerView.addItemDecoration(decor, index);
    }

    /**
     * 滚动到最后一条
     */
    public void scrollToBottom(RecyclerView.Adapter adapter) {
        // Skips a null adapter, and skips an empty one so it never scrolls to position -1; with 5
        // items it scrolls to position 4.
        if (adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Passes the inner list's answer to anything that asks this frame, such as a parent
        // deciding whether a gesture belongs to it.
        return mRecyclerView.canScrollVertically(direction);
    }

    public void setOnDataClick(TextDataClick textDataClick) {
        this.mTextDataClick = textDataClick;
    }

    /**
     * Fills the empty view. The button shows only when isClick is set and a name is given; the
     * image only for a non-zero resource.
     */
    public void setEmptyView(String message, String btnName, int imgRes, boolean isClick) {
        mTvEmpty.setText(TextUtils.isEmpty(message) ? "暂无数据" : message);
        if (imgRes != 0) {
            // Only a non-zero resource is loaded; 0 hides the image instead.
            mIvEmpty.setImageResource(imgRes);
            mIvEmpty.setVisibility(VISIBLE);
        } else {
            mIvEmpty.setVisibility(GONE);
        }
        if (isClick && !TextUtils.isEmpty(btnName)) {
            mTvEmptyBtn.setText(btnName);
            mTvEmptyBtn.setVisibility(VISIBLE);
        } else {
            mTvEmptyBtn.setVisibility(GONE);
        }
    }

    /**
     * Shows the empty view while the adapter has no items and hides it otherwise.
     */
    public void showEmptyView() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Throws if no adapter has been set yet. The panel is only shown or hidden, and the list
        // under it keeps its own visibility.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.setVisibility(VISIBLE);
        } else {
            mEmptyView.setVisibility(GONE);
        }
    }

    /**
     * onRefresh follows a pull-down and onLoadMore follows reaching the bottom; both should end
     * with setRefreshCompleted on this view.
     */
    public interface JRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Called for a tap on either the empty panel or its button, with no hint of which one was
     * tapped.
     */
    public interface TextDataClick {
        void textClick();
    }
}
