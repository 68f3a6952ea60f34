/*
 * Deposit recharge screen: the user picks a preset amount from a grid or types one, chooses a
 * payment method, and submits. On submit the typed amount is converted to hundredths and the
 * server is asked for an order number, then either a WeChat order is created and handed to
 * PayUtil, or an Alipay order string is fetched and paid through the Alipay SDK on a worker
 * thread. The Alipay result comes back through mHandler on the main thread, which asks the server
 * to confirm the order and then opens the result screen. The fields orderId and aLiMoney carry the
 * Alipay order across these asynchronous steps, and payTag carries the chosen method from the
 * selection clicks to pay().
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.AliPayBean;
import cn.sellerex.angel.rider.ui.bean.OrderNumBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.WalletInfoBean;
import cn.sellerex.angel.rider.ui.bean.WechatBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.PayResult;
import cn.sellerex.angel.rider.util.PayUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;

import com.alipay.sdk.app.PayTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the item click listener for the preset amount grid.
 */
public class DepositRechargeActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.ll_balance)
    LinearLayout mLayBalance;
    @Bind(R.id.tv_recharge_description)
    TextView mTvRechargeDescription;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_balance_title)
    TextView mTvBalanceTitle;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @Bind(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.et_other)
    EditText mEtOther;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CommonAdapter<String> mAdapter;
    /**
     * Filled from the wallet info response and only used to show the current deposit.
     */
    private double deposit;
    /**
     * Holds the amount passed in through the "tag" extra; zero when there was none.
     */
    private int recharge;
    /**
     * Written in pay() for Alipay and read in apiCheck() after the SDK returns, so it must be set
     * before the Alipay flow starts.
     */
    private String orderId;
    /**
     * Amount in hundredths for the Alipay order; zero means none was recorded, and apiCheck then
     * leaves "money" out of the result bundle.
     */
    private int aLiMoney=0;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Index of the highlighted preset; -1 means none, so convert() draws every cell unselected.
     */
    private int select = -1;
    @Bind(R.id.iv_wallet)
    ImageView mIvWallet;
    @Bind(R.id.iv_wechat)
    ImageView mIvWechat;
    @Bind(R.id.iv_alipay)
    ImageView mIvAlipay;
    /**
     * Payment method code: 10 for the balance row, 20 for WeChat, 30 for Alipay.
     */
    private int payTag;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_deposit_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        mTvBalanceTitle.setText("当前保证金");
        mList.add("30");
        mList.add("50");
        mList.add("100");
        mList.add("200");
        mList.add("500");
        setmTitle("保证金充值");
        // The WeChat icon starts checked, and payTag is set to 20 just below so that the state
        // matches the icon.
        mIvWechat.setImageResource(R.drawable.icon_choose_s);
        mIvWallet.setImageResource(R.drawable.icon_choose_n);
        mIvAlipay.setImageResource(R.drawable.icon_choose_n);
        payTag = 20;
        // Three columns lay the five presets out as a row of three followed by a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        mRecyclerView.setLayoutManager(layoutManager);
         // When present, the "tag" extra must be an integer string, because Integer.parseInt runs
         // on it and prefills the amount box.
         String tag=getIntent().getStringExtra("tag");
         if(TextUtils.isEmpty(tag)){
         }else{
             recharge=Integer.parseInt(tag);
             mEtOther.setText(AppUtil.roundOffPrice(recharge));
         }
         //手机号赋值
         mTvPhone.setText(PreferencesHelper.getStringData("mine_phone"));

        // Moves the cursor to the end of any prefilled text.
        mEtOther.setSelection(mEtOther.getText().toString().length());
        mEtOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A lone "0" is erased, whether typed first or left by deleting the "1" from "10",
                // so an amount can never start with zero.
                if(s.toString().length()==1){
                    if(text.equals("0")){
                        s.clear();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // convert() runs for each visible cell and chooses its style by comparing its position
        // with select, so changing select and redrawing moves the highlight.
        mAdapter = new CommonAdapter<String>(mContext, R.layout.item_price_text, mList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_price, s + "元");
                if (select==position){
                    holder.setBackgroundRes(R.id.tv_price, R.drawable.icon_reason_choose_s);
                    holder.setTextColorRes(R.id.tv_price,R.color.color_orange);
                }else {
                    holder.setBackgroundRes(R.id.tv_price,R.drawable.shape_gray_radius_edit);
                    holder.setTextColorRes(R.id.tv_price,R.color.color_text_light);
                }
            }
        };
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The token is sent so the server returns this user's wallet, and its deposit fills the
        // balance line.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        HttpHelperUser.getInstance(mContext).walletInfo(new ProgressSubscriber<>(mContext, false, new IOnNextListener<WalletInfoBean>() {
            @Override
            public void onNext(WalletInfoBean baseResult) {
                deposit = baseResult.getDeposit();
                mTvBalance.setText(new StringBuffer().append(AppUtil.roundOffPrice(deposit)).append("元"));
            }
        }),map);
    }




    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each of the three method rows checks its own icon and unchecks the other two, like a radio
     * group, and records the matching payTag.
     */
    @OnClick({R.id.ll_balance, R.id.ll_wechat, R.id.ll_alipay, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                mIvWallet.setImageResource(R.drawable.icon_choose_s);
                mIvWechat.setImageResource(R.drawable.icon_choose_n);
                mIvAlipay.setImageResource(R.drawable.icon_choose_n);
                payTag = 10;
                break;
            case R.id.ll_wechat:
                mIvWallet.setImageResource(R.drawable.icon_choose_n);
                mIvWechat.setImageResource(R.drawable.icon_choose_s);
                mIvAlipay.setImageResource(R.drawable.icon_choose_n);
                payTag = 20;

                break;
            case R.id.ll_alipay:
                mIvWallet.setImageResource(R.drawable.icon_choose_n);
                mIvWechat.setImageResource(R.drawable.icon_choose_n);
                mIvAlipay.setImageResource(R.drawable.icon_choose_s);
                payTag = 30;
                break;
            case R.id.btn_submit:
                //发起支付
                String price = mEtOther.getText().toString();
                // An empty box or text that does not parse as a number shows the same prompt, and
                // no request is made.
                if (!TextUtils.isEmpty(price)) {
                    double total;
                    try {
                        total = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        showToast("请选择充值金额");
                        break;
                    }
                    // 元转分，四舍五入避免浮点误差
                    int money = (int) Math.round(total*100);
                    // Example: for "19.99", total*100 is 1998.9999999999998, which rounds to 1999,
                    // whereas a plain cast would give 1998; "30" gives 3000.
                    pay(payTag, money);
                } else {
                    showToast("请选择充值金额");
                }
                break;
        }


    }

    /**
     * Requests a new order number first and then branches on the method tag; only codes 20 and 30
     * have branches here.
     */
    private void pay(final int tag, final int totalMoney) {
        HttpHelperUser.getInstance(mContext).getOrderNum(new ProgressSubscriber<>(mContext, new IOnNextListener<OrderNumBean>() {
            @Override
            public void onNext(OrderNumBean orderNumBean) {
                // Nothing happens unless the server's result is exactly "success".
                if (orderNumBean.getResult().equals("success")) {
                    switch (tag) {
                        case 20://微信支付

                            depositOrderWeChatPay(orderNumBean.getOrder_no(), totalMoney);
                            break;
                        case 30://支付宝支付
                            // Both values are saved to fields because the Alipay result arrives
                            // later through mHandler and apiCheck needs them.
                            orderId = orderNumBean.getOrder_no();
                            aLiMoney=totalMoney;
                            aliPay(orderId, totalMoney);

                            break;
                    }
                }
            }
        }), HttpRequestParams.toPost(AppUtil.getToken()));
    }

    /**
     * Creates the WeChat order on the server with the order number and the amount in hundredths,
     * and then launches the WeChat payment from the signed fields the server returns.
     */
    private void depositOrderWeChatPay(final String orderNum, final int totalFee) {

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("order_no", orderNum);
        map.put("total_fee", totalFee);
        HttpHelperUser.getInstance(mContext).depositOrder(new ProgressSubscriber<>(mContext, new IOnNextListener<WechatBean>() {
            @Override
            public void onNext(WechatBean wechatBean) {
                if (wechatBean.getResult().equals("success")) {
                        /* 将订单信息存入本地*/
                    PreferencesHelper.setInfo("despoit_prder_num", orderNum);
                    // These values are written to preferences before payment starts, so they
                    // remain available after this activity finishes below.
                    PreferencesHelper.setInfo("balance_order_money", totalFee);
                    PreferencesHelper.setInfo("pay_type", "3");
                    PayUtil payUtil = new PayUtil(mContext);
                    // The partner id, prepay id, nonce, timestamp and sign are copied unchanged
                    // from the server response; only the package value is a fixed literal.
                    payUtil.setPartnerId(wechatBean.getWXUnifiedOrderResultWritable().getMchid())
                            .setPrepayId(wechatBean.getWXUnifiedOrderResultWritable().getPrepayId())
                            .setNonceStr(wechatBean.getWXUnifiedOrderResultWritable().getNonce())
                            .setTimeStamp(wechatBean.getWXUnifiedOrderResultWritable().getTimestamp())
                            .setPackageValue("Sign=WXPay")
                            .setSign(wechatBean.getWXUnifiedOrderResultWritable().getSign());
                    payUtil.toPay();
                    // The activity closes right after the payment is handed off, so this screen
                    // does not wait for a WeChat result.
                    finish();
                }
            }
        }),map);
    }



    /**
     * 阿里支付
     */
    private void aliPay(final String orderNum, final int totalFee) {

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("order_no", orderNum);
        map.put("total_fee", totalFee);
        HttpHelperUser.getInstance(mContext).aliPay(new ProgressSubscriber<>(mContext, new IOnNextListener<AliPayBean>() {
            @Override
            public void onNext(AliPayBean payBean) {
                // The prepay id from the server response is used as the order string that payV2
                // receives.
                final String orderInfo = payBean.getAliUnifiedOrderResult().getPrepayId();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(DepositRechargeActivity.this);
                        // payV2 blocks until the Alipay flow ends and returns its result map,
                        // which is why it runs on the thread started below.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.e("msp", result.toString());
                        // The message carries only the result map in obj, and mHandler treats
                        // every message it gets as a payment result.
                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                //必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }),map);
    }


    /**
     * The handler is created when the activity is constructed on the main thread, so handleMessage
     * runs on the main thread, where it can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();

            // Only a status of exactly "9000" leads to server confirmation; any other status just
            // shows a failure toast and the user stays on this screen.
            if (TextUtils.equals(resultStatus, "9000")) {
                apiCheck();
            } else {
                Toast.makeText(DepositRechargeActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Asks the server to confirm the Alipay order saved in orderId; the result page opens whether
     * or not the server reports success.
     */
    private void apiCheck() {
        Map<String, Object> data = new HashMap<>();
        data.put("order_no", orderId);
        data.put("access_token", AppUtil.getToken());
        HttpHelperUser.getInstance(mContext).aliCheck(new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getResult().equals("success")) {
                    showToast("支付成功");

                } else {
                    showToast("支付失败");
                }
                // The result page gets "title" set to "recharge" and, when an Alipay amount was
                // recorded, "money" in hundredths.
                Bundle bundle=new Bundle();
                bundle.putString("title","recharge");
                if(aLiMoney!=0){
                    bundle.putInt("money",aLiMoney);
                }
                // 跳转至结果页面
                goToActivity(BackResultActivity.class,bundle);
                // Finishing here removes the recharge screen, so going back from the result page
                // does not return to it.
                finish();
            }
        }),data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Records the tapped preset and redraws every cell so the old highlight clears, then
        // copies the value into the amount box; position 2, for example, puts "100" there with the
        // cursor after it.
        select=position;
        mAdapter.notifyDataSetChanged();
        mEtOther.setText(mList.get(position));
        mEtOther.setSelection(mEtOther.getText().toString().length());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
