/*
 * Shows the rider's wallet: the available balance, the deposit and any deposit refund already
 * under way, fetched again from the server on every resume. The response is cached in fields that
 * the click handler reads later. It also decides whether the recharge and refund buttons are
 * enabled and how they look. Withdrawal and refund both pass through isReal, which checks the
 * amount, unfinished tasks (refund only), the stored real-name status and the pay password.
 * Withdrawal then either adds a bank card after a password check or opens the cash-out screen.
 * Refund shows a confirm dialog, then a password dialog that posts the request.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.about.WebViewActivity;
import cn.sellerex.angel.rider.ui.activities.info.ChooseAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.set.SecurityVerificationActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.WalletInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包主页
 */

public class MineWalletActivity extends BaseActivity {
    @Bind(R.id.tv_rmb_available_balance)
    TextView mTvRmbAvailableBalance;
    @Bind(R.id.tv_rmb_deposit)
    TextView mTvRmbDeposit;
    @Bind(R.id.btn_recharge_deposit)
    TextView mBtnRechargeDeposit;
    @Bind(R.id.btn_back_deposit)
    TextView mBtnBackDeposit;
    @Bind(R.id.tv_back_deposit)
    TextView mTvBackDeposit;
    /**
     * Last available amount from the wallet response; it stays zero until the first response
     * arrives, so an earlier withdrawal tap only shows the no-balance toast.
     */
    private double balance;
    /**
     * Token read once in initData and reused for the wallet and refund requests.
     */
    private String accessToken;
    /**
     * Deposit from the last wallet response; a value of zero or less stops the refund path.
     */
    private int deposit;
    /**
     * Picks the branch in isReal: true for cash withdrawal, false for deposit refund. Each click
     * handler sets it just before calling isReal.
     */
    private boolean isBalance=false;
    /**
     * Count of unfinished tasks; any value above zero stops a refund with a dialog before the
     * real-name check runs.
     */
    private int task;
    /**
     * Zero sends a withdrawal through the pay password check and the add-card screen instead of
     * the cash-out screen.
     */
    private int bankCard;
    /**
     * Whether a pay password exists; while false, both paths stop at a dialog that offers to set
     * one.
     */
    private boolean isPassword=false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("我的钱包");
    }

    @Override
    protected void initData() {
        accessToken= AppUtil.getToken();
    }

    /**
     * Runs on first display and again after returning from any screen opened here, so the cached
     * fields and button states follow the server after a recharge, refund or verification.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //当前可用余额
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("access_token",accessToken);
        HttpHelperUser.getInstance(mContext).walletInfo(new ProgressSubscriber<>(mContext,false,new IOnNextListener<WalletInfoBean>(){
            @Override
            public void onNext(WalletInfoBean baseResult) {
                // Fields are updated before any UI work, so a click after this response sees the
                // same values the screen shows.
                balance= baseResult.getAvailable_amount();
                bankCard = baseResult.getBankCard();
                deposit = baseResult.getDeposit();
                task = baseResult.getUnfinishedTask();
                isPassword=baseResult.isPay_password();

                mTvRmbAvailableBalance.setText(AppUtil.roundOffPrice(balance));
                mTvRmbDeposit.setText(AppUtil.roundOffPrice(deposit));
                //是否申请退回枪保证金
                if(baseResult.getExtart_deposit()<=0){
                    // No refund pending (getExtart_deposit zero or less): hide the pending line,
                    // use the orange color for the deposit, and give both deposit buttons their
                    // normal icons, dark text and enabled state.
                    Drawable drawable2=getResources().getDrawable(R.drawable.icon_arrow_right_black);
                    mTvBackDeposit.setVisibility(View.GONE);
                    mTvRmbDeposit.setTextColor(ContextCompat.getColor(mContext,R.color.color_orange));
                    Drawable drawableLeft=getResources().getDrawable(R.drawable.icon_wallet_deposit);
                    mBtnRechargeDeposit.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,drawable2,null);
                    mBtnRechargeDeposit.setCompoundDrawablePadding(5);
                    mBtnRechargeDeposit.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_dark));

                    Drawable drawableLeft2=getResources().getDrawable(R.drawable.icon_wallet_back_deposit);
                    mBtnBackDeposit.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2,null,drawable2,null);
                    mBtnBackDeposit.setCompoundDrawablePadding(5);
                    mBtnBackDeposit.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_dark));

                    mBtnRechargeDeposit.setEnabled(true);
                    mBtnBackDeposit.setEnabled(true);
                }else{
                    // Refund pending: show the pending amount with its suffix, grey out the
                    // deposit and both buttons, and disable them. Neither a recharge nor a second
                    // refund can start until a later response reports no pending amount.
                    mTvBackDeposit.setVisibility(View.VISIBLE);
                    mTvBackDeposit.setText(new StringBuffer().append("¥").append(AppUtil.roundOffPrice(baseResult.getExtart_deposit())).append("申请退回中..."));
                    mTvRmbDeposit.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_light));

                    Drawable drawableLeft=getResources().getDrawable(R.drawable.icon_wallet_deposit_gray);
                    Drawable drawable2=getResources().getDrawable(R.drawable.icon_arrow_right_black);
                    mBtnRechargeDeposit.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,drawable2,null);
                    mBtnRechargeDeposit.setCompoundDrawablePadding(10);
                    mBtnRechargeDeposit.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_light));

                    Drawable drawableLeft2=getResources().getDrawable(R.drawable.icon_wallet_back_deposit_gray);
                    mBtnBackDeposit.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2,null,drawable2,null);
                    mBtnBackDeposit.setCompoundDrawablePadding(10);
                    mBtnBackDeposit.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_light));

                    mBtnRechargeDeposit.setEnabled(false);
                    mBtnBackDeposit.setEnabled(false);
                }
            }
        }),requestMap);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through the generated ViewBinder; this has to happen in onCreate because the
        // wallet callback started in onResume, which runs after it, writes to the bound views.
        ButterKnife.bind(this);
    }

    /**
     * All five ids share this handler. Withdrawal and refund only set the mode and go through
     * isReal, while bill, recharge and the deposit explanation open their screens directly.
     */
    @OnClick({R.id.tv_deposit,R.id.btn_crash, R.id.btn_bill, R.id.btn_recharge_deposit, R.id.btn_back_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_crash://现金提现
                isBalance=true;
                isReal();
                break;
            case R.id.btn_bill://我的账单
                goToActivity(BillActivity.class);
                break;
            case R.id.btn_recharge_deposit://充值保证金
                goToActivity(DepositRechargeActivity.class);
                break;
            case R.id.btn_back_deposit://退回保证金
                isBalance=false;
                isReal();
                break;
            case R.id.tv_deposit://保证金说明
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.rider-wallet.example/bzj.html");
                bundle.putString("title", "保证金说明");
                bundle.putString("tag","true");
                goToActivityForResult(WebViewActivity.class, bundle);
                break;
            default:
                break;

        }
    }

    /**
     * 判断是否实名
     */
    private void isReal() {
        // Checks run in order, and the first one that fails shows a toast or dialog and stops. For
        // example, a refund with deposit 200 and task 1 shows the finish-tasks dialog and never
        // reads the real-name status.
        if (isBalance) {
            if (balance <= 0) {
                showToast("当前没有余额");
                return;
            }

        } else {
            if (deposit <= 0) {
                showToast("当前没有保证金");
                return;
            }else{
                if(task>0){
                    DialogMaker.showConfirmDialog(mContext, "请完成未完成的任务，才可以", "申请退回保证金", R.drawable.icon_dialog_mark, "取消", "去完成", new DialogMaker.DialogCallBack() {
                        @Override
                        public void onCancelDialog(Dialog dialog, Object o) {

                        }

                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object o) {
                            // Position 0 opens the task list; any other position does nothing
                            // here.
                            if (position == 0) {
                                goToActivity(MineTaskActivity.class);
                            }

                        }
                    });
                    return;
                }
            }
        }
        // Stored status 0 means not yet verified and 2 means under review, as the dialogs below
        // show; any other value goes on to the pay password check.
        int real = PreferencesHelper.getIntData("real_name_auth");//获取实名的状态
        if (real == 0) {
            DialogMaker.showConfirmDialog(mContext, "您还未实名认证", "是否立即进行实名认证", R.drawable.icon_dialog_mark,
                    "取消", "去认证", new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                            if (position == 0) {
                                goToActivity(ChooseAuthenticationActivity.class);
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {
                        }
                    });
        }else if(real==2){
            DialogMaker.showConfirmDialog(mContext, "您提交的实名认证信息正在审核中\n请耐心等待",null , R.drawable.icon_dialog_mark,
                    null, "好的", new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {
                        }
                    });
        }else {
            if(isPassword==false){
                DialogMaker.showConfirmDialog(mContext, "您需要先设置支付密码","才可以进行以上操作！", R.drawable.icon_dialog_mark,
                        "以后设置", "立即设置", new DialogMaker.DialogCallBack() {
                            @Override
                            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                if (position == 0) {
                                    // Opens password setup with request code 12335; isPassword
                                    // only changes when onResume fetches the wallet again.
                                    goToActivityForResult(SecurityVerificationActivity.class,"pay",12335);
                                }
                            }
                            @Override
                            public void onCancelDialog(Dialog dialog, Object tag) {
                            }
                        });
            }else {
                if (isBalance) {//当前是退回现金
                    // When bankCard is zero, a passed password check leads to adding a card rather
                    // than withdrawing; otherwise the cash-out screen opens with the string
                    // "balance".
                    if (bankCard == 0) {//没有银行卡
                        checkPass();
                    } else {
                        goToActivity(BalanceCrashActivity.class, "balance");
                    }
                } else {
                    exitBail(deposit);
                }
            }
        }


    }

    /**
     * 申请退回保证金
     * @param deposit
     */
    private void exitBail(final int deposit) {
        //申请退回弹框
        final Dialog dialog=DialogMaker.showExitBailDialog(mContext, AppUtil.roundOffPrice(deposit), new DialogMaker.DialogCallBack() {
            // Only position 1 moves on to the password step; the dialog returned by the maker is
            // shown explicitly just below.
            @Override
            public void onButtonClicked(Dialog dialog, int position, Object tag) {
                if (position==1){
                    checkExitPass(deposit);
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        },true,true);
        dialog.show();
    }

    /**
     * 验证密码
     * @param deposit
     */
    private void checkExitPass(final int deposit) {
        // The amount shown in the password dialog comes from the field, while the parameter is
        // what goes to the result screen; both hold the same value when called from exitBail.
        DialogMaker.showPasswordDialog(MineWalletActivity.this, AppUtil.roundOffPrice(MineWalletActivity.this.deposit), new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int position, Object tag) {
                // Position 0 carries the entered password in tag, which is posted together with
                // the token; position 1 opens the security verification screen instead.
                if (position==0){
                    Map<String,Object> postMap=new HashMap<>();
                    postMap.put("access_token",accessToken);
                    postMap.put("payPwd",tag.toString());
                    HttpHelperUser.getInstance(mContext).exitBail(new ProgressSubscriber<>(mContext,new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            // The password dialog closes on any response delivered to onNext. The
                            // result screen opens only when result is "success", and it receives
                            // the amount and the date from the response.
                            dialog.dismiss();
                            if (resultBean.getResult().equals("success")){
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "bail");
                                bundle.putInt("money", deposit);
                                bundle.putString("time", resultBean.getDate());
                                goToActivity(BackResultActivity.class, bundle);

                            }
                        }
                    }),postMap);
                }else if (position==1){
                    goToActivity(SecurityVerificationActivity.class);
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        },false);
    }


    /**
     * 验证支付密码
     */
    private void checkPass() {
        // Used only on the withdrawal path when no bank card is on file: the entered password is
        // checked on the server before the add-card screen opens.
        DialogMaker.showBankPasswordDialog(MineWalletActivity.this, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int position, Object tag) {
                if (position == 0) {
                    Map<String, Object> payData = new HashMap<>();
                    payData.put("access_token", AppUtil.getToken());
                    payData.put("payPwd", tag.toString());
                    HttpHelperUser.getInstance(mContext).checkPayPassword(new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            // The dialog is dismissed only on success, so a non-success result
                            // leaves it open for another attempt.
                            if (resultBean.getResult().equals("success")) {
                                goToActivity(AddBankCardActivity.class,"add");
                                dialog.dismiss();
                            }

                        }
                    }), payData);
                } else if (position == 1) {
                    goToActivity(SecurityVerificationActivity.class);
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        }, false);
    }

}
