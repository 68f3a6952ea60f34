/*
 * Shows the user's bank cards in a list and returns the tapped card to the caller with RESULT_OK.
 * initViewsAndEvents sets up the list's layout, and initData builds the adapter over the shared
 * mList. Every onResume clears mList and fetches the card list again with the stored token. After
 * a fetch, getUserImg rewrites each card's pic before the list redraws. The add button first asks
 * for the payment password in a dialog, and only a "success" check opens the add-card screen.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.set.SecurityVerificationActivity;
import cn.sellerex.angel.rider.ui.bean.BankListBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择银行卡页面
 */

public class ChooseBankActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter renders this same list instance, sendNet refills it and onItemClick indexes into
     * it, so it is changed in place and never replaced.
     */
    private List<BankListBean.CardsBean> mList = new ArrayList<>();
    private CommonAdapter<BankListBean.CardsBean> mAdapter;
    @Bind(R.id.cb_add)
    TextView mCbAdd;

    //////////////////////////////////////////////////////////////////////////////
    //    页面
    //////////////////////////////////////////////////////////////////////////////

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_bank;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.choose_bank_card));
        //RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //添加RecyclerView分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_line));

    }

    //////////////////////////////////////////////////////////////////////////////
    //    数据
    //////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sendNet uses mAdapter, so initData must already have built it before the first onResume;
        // refetching here means a card added on AddBankCardActivity appears on return.
        sendNet();
    }

    //////////////////////////////////////////////////////////////////////////////
    //    自定义方法
    //////////////////////////////////////////////////////////////////////////////

    //初始化适配器
    private void initAdapter() {
        mAdapter = new CommonAdapter<BankListBean.CardsBean>(mContext, R.layout.item_choose_bank, mList) {
            @Override
            protected void convert(ViewHolder holder, BankListBean.CardsBean cardsBean, int position) {
                // A card with cardBank "ABC Bank" and afterFour "6789" is shown as "ABC
                // Bank（6789）", with full-width parentheses.
                holder.setText(R.id.cb_bank, cardsBean.getCardBank() + "（" + cardsBean.getAfterFour() + "）");
                // By this point pic holds the value getUserImg wrote back, not the raw value from
                // the response.
                GlideImageLoadUtil.loadImage(mContext,cardsBean.getPic(),holder.getView(R.id.iv_bank_icon));
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    private void sendNet() {
        // Emptying and redrawing before the request means old cards are not shown, or clicked by
        // position, while the new list loads.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        final String accessToken = AppUtil.getToken();
        HttpHelperUser.getInstance(mContext)
                .bankList(new ProgressSubscriber<>(mContext, new IOnNextListener<BankListBean>() {

                    @Override
                    public void onNext(BankListBean baseResult) {
                        // Cards are added only when the result text is not the literal string
                        // "null"; otherwise the list stays empty after the clear above.
                        if (!baseResult.getResult().equals("null")) {
                            mList.addAll(baseResult.getCards());
                            getUserImg();
                        }
                    }
                }), HttpRequestParams.toPost(accessToken));
    }

    /**
     * Rewrites each card's pic in place with what toImageUrl returns, then
     * refreshes the adapter. convert later hands that value to Glide.
     */
    private void getUserImg(){
        for (int i = 0; i < mList.size(); i++){
         mList.get(i).setPic(GlideImageLoadUtil.toImageUrl(mList.get(i).getPic()));
            // The whole list is refreshed on every pass, so three cards cause three notifications.
            mAdapter.notifyDataSetChanged();
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //    其他方法
    //////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent();
        // position indexes mList directly, and the caller reads the chosen card from the "bean"
        // extra.
        intent.putExtra("bean", mList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    /**
     * 添加银行卡
     */
    @OnClick(R.id.cb_add)
    public void onViewClicked() {
        DialogMaker.showBankPasswordDialog(ChooseBankActivity.this, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                // Position 0 is the confirm button, and tag carries the entered password, which is
                // sent as payPwd together with the token.
                if (position == 0) {
                    Map<String, Object> payData = new HashMap<>();
                    payData.put("access_token", AppUtil.getToken());
                    payData.put("payPwd", tag.toString());
                    HttpHelperUser.getInstance(mContext).checkPayPassword(new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            // Only a "success" result opens the add-card screen and closes the
                            // dialog; any other result leaves the dialog open for another try.
                            if (resultBean.getResult().equals("success")) {
                                goToActivity(AddBankCardActivity.class);
                                dialog.dismiss();
                            }
                        }
                    }), payData);
                } else if (position == 1) {
                    // Position 1 opens SecurityVerificationActivity straight away without checking
                    // the password, and this branch does not dismiss the dialog.
                    goToActivity(SecurityVerificationActivity.class);

                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }

        },false);

    }
}
