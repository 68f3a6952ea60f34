/*
 * Shows the rider's transaction list, fetched page by page and optionally filtered by a year and
 * month chosen in a popup. initViewsAndEvents sets up the refresh helper, the adapter with sticky
 * headers and the month popup, and initData loads the first unfiltered page. toBillListRequest
 * sends the token, the page and any filter. Its callback flattens the month-grouped response into
 * mBillList and moves pageNum to the server's next page. onRefresh starts again at page 1, onLoad
 * keeps pageNum, and both add the filter only once month is non-zero. Tapping a row opens
 * BillDetailActivity with that row's record id.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.RcListSubscriber;
import cn.sellerex.angel.rider.ui.adapter.BillCommonAdapter;
import cn.sellerex.angel.rider.ui.bean.BillBean;
import cn.sellerex.angel.rider.ui.bean.BillListBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.DatePopupWindow;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易明细
 */
public class BillActivity extends BaseActivity implements IOnRefreshListener, MultiItemTypeAdapter.OnItemClickListener, DatePopupWindow.DateCallBack {
    @Bind(R.id.rlv_bill)
    JRecyclerView mRecyclerView;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.tv_mask)
    View mTvMask;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Flat row list shown by mAdapter. It is cleared and appended to in place, then
     * notifyDataSetChanged is called, and row clicks index into it by position.
     */
    private List<BillBean> mBillList = new ArrayList<>();
    private BillCommonAdapter mAdapter;
    private StickyHeaderDecoration decor;
    private RefreshUtil refreshUtil;
    private DatePopupWindow mDatePopupWindow;
    private List<String> strings;
    /**
     * Holds the same labels "1" to "12" as strings. onItemClick uses it to turn a popup position
     * into a month number.
     */
    private List<String> dateList;
    private LinearLayout noDataView;
    /**
     * Page sent with the next request. It is reset to 1 on refresh and on a month pick, and set to
     * the server's nextPage after each response.
     */
    private int pageNum = 1;
    /**
     * 0 means no month filter; after a pick it holds 1 to 12.
     */
    private int month = 0;
    /**
     * Starts as the current year and is replaced by whatever year the popup reports through
     * dateCallBack.
     */
    private int year;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("交易明细");
        mTvNoData.setText("最近未产生交易");
        mToolbarRightImg.setVisibility(View.VISIBLE);
        mToolbarRightImg.setImageResource(R.drawable.icon_calendar_white);

        refreshUtil = new RefreshUtil(mContext, mRecyclerView);
        refreshUtil.setDefaultDivider();  //设置默认的分隔线
        refreshUtil.setOnRefreshListener(this);

        mAdapter = new BillCommonAdapter(BillActivity.this, R.layout.item_bill, mBillList);
        // Empty-state container looked up by hand rather than bound; it is the view onNext shows
        // when a page has no bills.
        noDataView = findViewById(R.id.no_address_data);
        decor = new StickyHeaderDecoration(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(decor, 1);

        year = Calendar.getInstance().get(Calendar.YEAR);
        strings = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            strings.add(i + "");
        }
        dateList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            dateList.add(i + "");
        }
        mDatePopupWindow = new DatePopupWindow(mContext,
                strings,
                this);
        mDatePopupWindow.setDateOnClickListener(this);
        mDatePopupWindow.setMaskView(mTvMask);

        // Row taps use this separate listener, because the activity's own onItemClick handles taps
        // in the month popup.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                goToActivity(BillDetailActivity.class, mBillList.get(position).getRecordId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Sends no year or month, so the request carries only the token and paging values.
        toBillListRequest(null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.common_toolbar, R.id.tv_mask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the toolbar branch acts: it opens the month popup anchored to the calendar
            // icon.
            case R.id.common_toolbar:
                mDatePopupWindow.showAtBottom(mToolbarRightImg);
                break;
        }
    }

    @Override
    public void dateCallBack(Calendar date) {
        year = date.get(Calendar.YEAR);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Log.e("date", dateList.get(position));
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int pick = Integer.valueOf(dateList.get(position));
        // The locals hold today's month and year. A month after the current one in the current
        // year is ignored, the filter stays as it was and the popup stays open.
        if (year == this.year&&month < pick) {
            return;
        }
        // Resetting to page 1 before the request makes onNext replace the list instead of
        // appending.
        pageNum = 1;
        this.month = pick;
        toBillListRequest("" + this.year, "" + this.month);
        mDatePopupWindow.dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * A null or empty year or month leaves that key out of the request, giving an unfiltered
     * query.
     */
    private void toBillListRequest(String year, String month) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(year)){
            map.put("year", year);
        }
        if(!TextUtils.isEmpty(month)){
            map.put("month", month);
        }
        HttpHelperUser.getInstance(this).
                billList(new RcListSubscriber<BillListBean>(mContext, refreshUtil, new IOnNextListener<BillListBean>() {
                    @Override
                    public void onNext(BillListBean billListBean) {
                        // Page 1 replaces earlier rows; later pages append to them.
                        if (pageNum == 1) {
                            mBillList.clear();
                        }
                        // A null or empty bills list shows the empty view and hides the list,
                        // without touching rows already in mBillList.
                        if (billListBean.getBills() == null || billListBean.getBills().size() <= 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Each group's records become one row each, copying the group's month
                            // into every row. For example, groups of 3 and 2 records produce 5
                            // rows.
                            List<BillListBean.BillsBean> billList = billListBean.getBills();
                            for (BillListBean.BillsBean blsBean : billList) {
                                List<BillListBean.BillsBean.RecordBean> recordList = blsBean.getRecord();
                                for (int j = 0; j < recordList.size(); j++) {
                                    BillBean billBean = new BillBean();
                                    billBean.setMonth(blsBean.getMonth());
                                    billBean.setDate(recordList.get(j).getDate());
                                    billBean.setRecordType(recordList.get(j).getRecordType());
                                    billBean.setRecordTypeStr(recordList.get(j).getRecordTypeDsc());
                                    billBean.setWeek(recordList.get(j).getWeek());
                                    billBean.setRecordDate(recordList.get(j).getRecordDate());
                                    billBean.setRecordFee(recordList.get(j).getRecordFee());
                                    billBean.setRecordNo(recordList.get(j).getRecordNo());
                                    billBean.setRecordDetail(recordList.get(j).getRecordDetail());
                                    billBean.setRecordId(recordList.get(j).getRecordId());
                                    billBean.setRecordTypeDsc(recordList.get(j).getRecordTypeDsc());
                                    mBillList.add(billBean);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // With pageNum 1 and nextPage 2, pageNum becomes 2 and load-more is
                        // enabled. A nextPage of 1 or lower disables load-more and leaves pageNum
                        // as it is.
                        if (pageNum < billListBean.getNextPage()) {
                            pageNum = billListBean.getNextPage();
                            refreshUtil.enableLoad(true);
                        } else {
                            refreshUtil.enableLoad(false);
                        }
                    }
                }), map);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        if (month == 0) {
            toBillListRequest(null, null);
        } else {
            toBillListRequest("" + year, "" + month);
        }
    }

    @Override
    public void onLoad() {
        if (month == 0) {
            toBillListRequest(null, null);
        } else {
            toBillListRequest("" + year, "" + month);
        }
    }

}
