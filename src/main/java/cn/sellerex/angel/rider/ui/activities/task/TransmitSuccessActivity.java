/*
 * Shows the outcome of a transmitted task and closes itself after ten seconds. initData reads a
 * transmit id from the "tag" extra and, if present, sendNet requests the summary. Its callback
 * fills the price, time, distance and address views, then either hides the nearby-task section or
 * copies the tasks into mList and builds the list adapter. Independently, MyGetTimer counts down
 * on the back label and finishes the activity at zero. The timer, the back key and a tap on
 * tv_back each set RESULT_OK before finishing, and onDestroy cancels the timer so it cannot fire
 * after the activity is gone.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.TransmitSuccessBean;
import cn.sellerex.angel.rider.util.AppUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransmitSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.rl_near)
    RelativeLayout mRlNear;
    @Bind(R.id.rl_recycler)
    RelativeLayout mRlRecycler;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.vi_divider)
    View mViDivider;
    @Bind(R.id.tv_back)
    TextView mTvBack;


    /**
     * Built only in initAdapter, once the server returns a non-empty task list; until then it
     * stays null.
     */
    private CommonAdapter<TransmitSuccessBean.TipsBean.TasksBean> mAdapter;
    /**
     * Backing list shared with the adapter; tasks from the response are appended to it and it is
     * never cleared.
     */
    private List<TransmitSuccessBean.TipsBean.TasksBean> mList = new ArrayList<>();
    private MyGetTimer mMyCount;

    public TransmitSuccessActivity() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transmit_success;
    }

    @Override
    protected void initViewsAndEvents() {
        // 设置倒计时 10秒
        mMyCount = new MyGetTimer(10000, 1000);
        mMyCount.start();
    }

    @Override
    protected void initData() {
        // 获取intent传递过来的数据 TransmitId
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("tag");
            // An absent or empty id skips the request, which leaves the summary views as the
            // layout defines them while the countdown still runs.
            if (!TextUtils.isEmpty(id)) {
                sendNet(id);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 初始化适配器，将Items填充
    private void initAdapter() {
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layout);
        // Each row shows both addresses and the reward, plus fields chosen by type. Type 10 shows
        // the urgency and the goods type. Any other type clears the urgency text, since a recycled
        // row may still hold it, and shows cubage and weight joined by a dash, e.g. cubage 2 and
        // weight 5 give "2-5". tv_type_info is set invisible first for every row, so its text is
        // filled but not shown.
        mAdapter = new CommonAdapter<TransmitSuccessBean.TipsBean.TasksBean>(mContext, R.layout.item_near_task, mList) {
            @Override
            protected void convert(ViewHolder holder, TransmitSuccessBean.TipsBean.TasksBean transmitSuccessBean, int position) {
                holder.setText(R.id.tv_start_address, transmitSuccessBean.getStartArea());
                holder.setText(R.id.tv_target_address, transmitSuccessBean.getEndArea());
                holder.setVisible(R.id.tv_type_info, false);
                if (transmitSuccessBean.getType() == 10) {
                    holder.setText(R.id.tv_urgent_time, transmitSuccessBean.getUrgency());
                    holder.setText(R.id.tv_type_info, transmitSuccessBean.getGoosType());
                } else {
                    TextView textView = holder.getView(R.id.tv_urgent_time);
                    textView.setText("");
                    holder.setText(R.id.tv_type_info, new StringBuffer().append(transmitSuccessBean.getCubage()).append("-").append(transmitSuccessBean.getWeight()).toString());
                }
                holder.setText(R.id.tv_price, AppUtil.roundOffPrice(transmitSuccessBean.getReward()));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Finishing with RESULT_OK on back keeps the result identical to the timer and the close
        // button.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (mMyCount != null) {
            mMyCount.cancel(); // 关闭计时器
        }
    }

    // 发起网络请求
    private void sendNet(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", AppUtil.getToken());
        params.put("transmitId", id);

        HttpHelperUser.getInstance(mContext).takeSuccess(new ProgressSubscriber<TransmitSuccessBean>(mContext, new IOnNextListener<TransmitSuccessBean>() {
            @Override
            public void onNext(TransmitSuccessBean transmitSuccessBean) {
                mTvPrice.setText(new StringBuffer().append(AppUtil.roundOffPrice(transmitSuccessBean.getTips().getReward())));
                mTvTime.setText(transmitSuccessBean.getTips().getSpent());
                mTvDistance.setText(transmitSuccessBean.getTips().getDistance());
                mTvStart.setText(transmitSuccessBean.getTips().getStartAddress());
                mTvEnd.setText(transmitSuccessBean.getTips().getEndAddress());
                // A null or empty task list hides the nearby header, its list container and the
                // divider. A non-empty list fills the nearby list.
                if (transmitSuccessBean.getTips().getTasks() == null || transmitSuccessBean.getTips().getTasks().size() <= 0) {
                    mRlNear.setVisibility(View.GONE);
                    mRlRecycler.setVisibility(View.GONE);
                    mViDivider.setVisibility(View.GONE);
                } else {
                    // Tasks are appended to mList, which the adapter reads, before initAdapter
                    // creates and attaches the adapter.
                    mList.addAll(transmitSuccessBean.getTips().getTasks());
                    initAdapter();
                }
            }
        }), params);
    }

    // 10秒倒数计时器
    private class MyGetTimer extends CountDownTimer {
        private MyGetTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left come from integer division, e.g. 9400 ms remaining displays
            // 关闭（9）.
            mTvBack.setText(new StringBuffer().append("关闭（").append(millisUntilFinished / 1000).append("）"));
        }

        @Override
        public void onFinish() {
            // Reaching zero closes the screen with the same RESULT_OK as the manual paths.
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Called through the generated binder's debounced listener on tv_back; cancelling the timer is
     * left to onDestroy.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }
}
