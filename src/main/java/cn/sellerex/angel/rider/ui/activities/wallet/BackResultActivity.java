/*
 * Confirms a wallet action after it was sent: the type in the intent picks the title, message and
 * amount label, and the amount and time rows are shown only when the intent supplies them. Extras
 * are read in initViewsAndEvents and the views are filled in initData, so the first must run
 * before the second.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.util.AppUtil;

/**
 * 钱包操作结果页面
 * Extras: "title" says what was done: "bail" (deposit return applied for), "recharge" (deposit
 * paid) or "balance" (withdrawal applied for); "money" the amount in fen, absent when unknown;
 * "time" the date the server gave for the application.
 */
public class BackResultActivity extends BaseActivity {
    @Bind(R.id.tv_result)
    TextView mTvResult;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    private String type;
    /**
     * Whole number of fen from the intent, passed to AppUtil.roundOffPrice for display.
     */
    private int money;
    private String time;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_back_result;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("title");
        // -1 marks a missing amount; the recharge caller leaves it out when it has none.
        money = bundle.getInt("money", -1);
        time = bundle.getString("time");
    }

    @Override
    protected void initData() {
        String moneyLabel;
        if ("bail".equals(type)) {
            setmTitle("退回保证金");
            mTvResult.setText("退回申请已提交，请等待审核");
            moneyLabel = "退回金额：¥";
        } else if ("balance".equals(type)) {
            setmTitle("余额提现");
            mTvResult.setText("提现申请已提交，请等待到账");
            moneyLabel = "提现金额：¥";
        } else {
            setmTitle("充值保证金");
            mTvResult.setText("充值已提交，请在钱包中查看保证金");
            moneyLabel = "充值金额：¥";
        }
        // Zero is still shown; only the -1 default hides the row.
        if (money >= 0) {
            mTvMoney.setText(moneyLabel + AppUtil.roundOffPrice(money));
        } else {
            mTvMoney.setVisibility(View.GONE);
        }
        // An empty or missing time hides the row instead of showing a bare label.
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText("申请时间：" + time);
        } else {
            mTvTime.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }
}
