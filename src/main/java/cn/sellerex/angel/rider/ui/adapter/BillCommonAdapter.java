/*
 * Feeds a list of bill records to a RecyclerView and groups the rows under sticky month headers.
 * convert fills each row with a title, date, signed price and type icon, choosing the icon, color
 * and sign from the record type. getHeaderId and onBindHeaderViewHolder read the same list by
 * position, so rows with an equal month share one header that shows that month.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.ui.bean.BillBean;
import cn.sellerex.angel.rider.util.AppUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BillCommonAdapter extends CommonAdapter<BillBean> implements StickyHeaderAdapter<BillCommonAdapter.HeaderHolder> {

    private Context mContext;
    /**
     * The header methods index this list by adapter position, so it must stay in step with the
     * rows the parent adapter shows.
     */
    private List<BillBean> datas;

    public BillCommonAdapter(Context context, int layoutId, List<BillBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, BillBean billBean, int position) {
        // Row title is the record's type description, then a fixed order-number label, then the
        // record number.
        holder.setText(R.id.tv_bill_number, new StringBuffer().append(billBean.getRecordTypeDsc())
                .append("-订单编号  ").append(billBean.getRecordNo()).toString());

        // Record types 10 to 100, in steps of ten, each pick an icon, a text color and a sign. Any
        // other type keeps icon and color at 0 and an empty sign.
        int icon = 0;
        int color = 0;
        String sign = "";
        switch (billBean.getRecordType()){
            case 10:
                icon = R.drawable.bill_send_pay_big;
                color=R.color.color_text_light;
                sign="-";
                break;
            case 20:
                icon=R.drawable.bill_balance_cash_big;
                color=R.color.color_text_light;
                sign="-";
                break;
            case 30:
                icon=R.drawable.bill_balance_recharge_big;
                color=R.color.warning_orange_color;
                sign="+";
                break;
            case 40:
                icon=R.drawable.bill_trans_profit_big;
                color=R.color.warning_orange_color;
                sign="+";
                break;
            // Types 50 and 60 set no sign, so their amount is shown bare.
            case 50:
                icon=R.drawable.bill_compensate_big;
                color=R.color.color_text_light;
                break;
            case 60:
                icon=R.drawable.bill_deposit_recharge_big;
                color=R.color.color_text_light;
                break;
            case 70:
                icon=R.drawable.bill_deposit_back_big;
                color=R.color.warning_orange_color;
                sign="+";
                break;
            case 80:
                icon=R.drawable.bill_special_pay_big;
                color=R.color.color_text_light;
                sign="-";
                break;
            case 90:
                icon=R.drawable.bill_special_pay_big;
                color=R.color.color_text_light;
                sign="-";
                break;
            case 100:
                icon=R.drawable.bill_refund_big;
                color=R.color.warning_orange_color;
                sign="+";
                break;
            default:
                break;
        }
        holder.setText(R.id.tv_date, billBean.getRecordDate());
        // The sign is prefixed to the rounded fee. Type 30 gives "+" followed by what
        // roundOffPrice returns, and type 20 gives "-" followed by it.
        holder.setText(R.id.tv_bill_price, String.valueOf(
                new StringBuffer().append(sign).append(AppUtil.roundOffPrice(billBean.getRecordFee()))));
        holder.setTextColorRes(R.id.tv_bill_price,color);

        //图标切换
        holder.setImageResource(R.id.ic_bill_type, icon);
    }

    /**
     * A null month becomes the string "null", so all month-less rows hash alike and share one
     * header.
     */
    @Override
    public long getHeaderId(int position) {
        // Rows of one month share one header: the id comes from the month itself.
        return String.valueOf(datas.get(position).getMonth()).hashCode();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.popup_item_bill_layout,parent,false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // A null month skips setText, so the header keeps whatever text it already held.
        if (datas.get(position).getMonth()!=null) {
            viewholder.mTvBillMonth.setText(datas.get(position).getMonth());
        }
    }

    /**
     * Header view holder whose two fields ButterKnife fills from the inflated
     * popup_item_bill_layout on construction.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_bill_month)
        TextView mTvBillMonth;
        @Bind(R.id.iv_bill_calender)
        ImageView mIvBillCalender;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
