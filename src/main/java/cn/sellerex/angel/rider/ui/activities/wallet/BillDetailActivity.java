/*
 * Shows one transaction record. The record id comes from the "tag" intent extra and is sent with
 * the token to the detail endpoint. onNext fills the bound views from the response, then setType
 * applies per-type icon, amount sign, colour and row labels. setType runs last, so its labels
 * replace text that onNext set moments before.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.BillDetailsBean;
import cn.sellerex.angel.rider.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易记录详情
 */
public class BillDetailActivity extends BaseActivity{
    @Bind(R.id.tv_explain)
    TextView mTvExplain;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_way)
    TextView mTvWay;
    @Bind(R.id.tv_way_detail)
    TextView mTvWayDetail;
    @Bind(R.id.lay_way)
    LinearLayout mLayWay;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_balance_detail)
    TextView mTvBalanceDetail;
    @Bind(R.id.lay_balance)
    LinearLayout mLayBalance;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_time_detail)
    TextView mTvTimeDetail;
    @Bind(R.id.lay_time)
    LinearLayout mLayTime;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_title_status)
    TextView mTvTitleStatus;

    /**
     * Read from the "tag" extra; null if the extra is absent, and sent to the server either way.
     */
    private String recordId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("账单");
        recordId = getIntent().getStringExtra("tag");
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The request carries only the token and recordId; the response arrives in onNext below.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("recordId", recordId);
        HttpHelperUser.getInstance(mContext).
                billDetail(new ProgressSubscriber<BillDetailsBean>(mContext, new IOnNextListener<BillDetailsBean>() {
                    @Override
                    public void onNext(BillDetailsBean billDetailsBean) {
                        // The same status string fills both the title status and the status row.
                        mTvTitleStatus.setText(billDetailsBean.getRecordStatus());
                        mTvStatus.setText(billDetailsBean.getRecordStatus());
                        // Joins type description, a fixed label and the record number. A
                        // description "X" and number "123" give "X-订单编号-123".
                        mTvExplain.setText(new StringBuffer().append(billDetailsBean.getBillDetail().getRecordTypeDsc()).append("-订单编号-").append(billDetailsBean.getBillDetail().getRecordNo()));
                        mTvTimeDetail.setText(billDetailsBean.getBillDetail().getRecordDate());
                        mTvNum.setText(billDetailsBean.getRecordOrderNo());
                        mTvTitle.setText(billDetailsBean.getBillDetail().getRecordTypeDsc());
                        // Set to the type description here, but types 70 and 100 overwrite it with
                        // "余额" in setType.
                        mTvWayDetail.setText(billDetailsBean.getBillDetail().getRecordTypeDsc());
                        // Post-transaction balance, formatted by roundOffPrice; setType makes its
                        // row visible only for types 20 and 50.
                        mTvBalanceDetail.setText(AppUtil.roundOffPrice(billDetailsBean.getRecordAfterAmount()));
                        // Must come after the setters above so its type-specific labels win.
                        setType(billDetailsBean);
                    }
                }), map);
    }

    /**
     * Maps the record type code to an icon, an amount sign and a colour, and relabels or hides
     * rows for some types. For a type outside 10 to 100 in steps of 10, drawableInt and color stay
     * 0, so the title gets no icon and the amount keeps its colour.
     */
    private void setType(BillDetailsBean billDetailsBean) {
        int type = billDetailsBean.getBillDetail().getRecordType();
        Drawable drawable;
        int drawableInt = 0;
        int color = 0;
        // Stays empty for unlisted types, so their amount is shown with no sign.
        String flag = "";
        switch (type) {
            case 10:
                drawableInt = R.drawable.bill_send_pay;
                color = R.color.color_text_light;
                flag = "-";
                break;
            case 20:
                drawableInt = R.drawable.bill_balance_cash;
                color = R.color.color_text_light;
                // Withdrawal hides the way row and shows the balance row, relabelled as current
                // balance.
                mLayWay.setVisibility(View.GONE);
                mLayBalance.setVisibility(View.VISIBLE);
                mTvBalance.setText("当前余额");
                mTvTime.setText("提现时间");
                flag = "-";
                break;
            case 30:
                drawableInt = R.drawable.bill_balance_recharge;
                color = R.color.warning_orange_color;
                flag = "+";
                break;
            case 40:
                drawableInt = R.drawable.bill_trans_profit;
                color = R.color.warning_orange_color;
                // Only the way row is hidden; the balance row keeps its default visibility.
                mLayWay.setVisibility(View.GONE);
                flag = "+";
                break;
            case 50:
                drawableInt = R.drawable.bill_compensate;
                color = R.color.color_text_light;
                // Shows the balance row, relabelled as deposit balance, while the way row stays as
                // it was.
                mLayBalance.setVisibility(View.VISIBLE);
                mTvBalance.setText("保证金余额");
                flag = "-";
                break;
            case 60:
                drawableInt = R.drawable.bill_deposit_recharge;
                color = R.color.color_text_light;
                flag = "-";
                break;
            case 70:
                drawableInt = R.drawable.bill_deposit_back;
                color = R.color.warning_orange_color;
                // Types 70 and 100 set the same refund labels: return account, balance and refund
                // time.
                mTvWay.setText("退回账户");
                mTvWayDetail.setText("余额");
                mTvTime.setText("退款时间");
                flag = "+";
                break;
            case 80:
                drawableInt = R.drawable.bill_special_pay;
                color = R.color.color_text_light;
                flag = "-";
                break;
            case 90:
                drawableInt = R.drawable.bill_shop_pay;
                color = R.color.color_text_light;
                flag = "-";
                break;
            case 100:
                drawableInt = R.drawable.bill_refund;
                color = R.color.warning_orange_color;
                mTvWay.setText("退回账户");
                mTvWayDetail.setText("余额");
                mTvTime.setText("退款时间");
                flag = "+";
                break;
        }
        // Runs after the switch; an unlisted type leaves drawableInt at 0 and gets no icon.
        drawable = drawableInt != 0 ? getResources().getDrawable(drawableInt) : null;
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        // setCompoundDrawablePadding takes pixels, so the gap is 5 px whatever the screen density.
        mTvTitle.setCompoundDrawablePadding(5);
        // Sign then formatted fee; for type 10 this is "-" followed by roundOffPrice of the fee.
        mTvPrice.setText(new StringBuffer().append(flag).append(AppUtil.roundOffPrice(billDetailsBean.getBillDetail().getRecordFee())));
        // color holds a resource id, and 0 is not a valid id, so unlisted types skip the call and
        // keep the layout's colour.
        if (color != 0) {
            mTvPrice.setTextColor(ContextCompat.getColor(mContext, color));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
