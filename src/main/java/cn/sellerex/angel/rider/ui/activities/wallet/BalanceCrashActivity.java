/*
 * Withdraws the available wallet balance to a bank card. initData sends two independent requests:
 * one fills the balance, and the other picks a default card. The user may pick another card
 * through ChooseBankActivity, whose answer arrives in onActivityResult. Confirm runs checkMoney,
 * which compares the amount in fen with balance and then asks for the pay password. Only then is
 * the withdraw request sent. On success the screen opens BackResultActivity and finishes. The
 * balance and card fields are written by the network callbacks and read by the click handlers, so
 * confirm is refused until a card is known.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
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
import cn.sellerex.angel.rider.ui.bean.WalletInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额提现页面
 * Reached with tag "balance" once a pay password and a bank card exist. The amount is typed in
 * yuan and sent in fen; the card is the first of the user's cards unless another is chosen.
 */
public class BalanceCrashActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the bank chooser's answer.
     */
    private static final int REQUEST_CHOOSE_BANK = 1001;

    @Bind(R.id.tv_bank)
    TextView mTvBank;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.et_money)
    EditText mEtMoney;

    /**
     * 可提现余额（分）
     */
    private double balance;
    /**
     * Null until the bank list answers or a card comes back from the chooser; checkMoney stops
     * while it is null.
     */
    private BankListBean.CardsBean card;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_balance_crash;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("余额提现");
    }

    @Override
    protected void initData() {
        String accessToken = AppUtil.getToken();
        // The two requests are not chained, so either answer may arrive first; each one writes
        // only its own field.
        HttpHelperUser.getInstance(mContext).walletInfo(new ProgressSubscriber<>(mContext, new IOnNextListener<WalletInfoBean>() {
            @Override
            public void onNext(WalletInfoBean walletInfoBean) {
                balance = walletInfoBean.getAvailable_amount();
                mTvBalance.setText("可提现余额 ¥" + AppUtil.roundOffPrice(balance));
            }
        }), HttpRequestParams.toPost(accessToken));
        HttpHelperUser.getInstance(mContext).bankList(new ProgressSubscriber<>(mContext, false, new IOnNextListener<BankListBean>() {
            @Override
            public void onNext(BankListBean bankListBean) {
                // Takes the first card as the default; a card chosen later replaces it through
                // setCard.
                setCard(bankListBean.getCards().get(0));
            }
        }), HttpRequestParams.toPost(accessToken));
    }

    private void setCard(BankListBean.CardsBean cardsBean) {
        // Shared by the bank list answer and the chooser result, so the field and the label always
        // change together. For example, a card with bank "ABC" and afterFour "1234" is labelled
        // "ABC（1234）".
        card = cardsBean;
        mTvBank.setText(cardsBean.getCardBank() + "（" + cardsBean.getAfterFour() + "）");
    }

    @OnClick({R.id.lay_bank, R.id.tv_all, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_bank:
                // The chosen card comes back to onActivityResult under REQUEST_CHOOSE_BANK.
                goToActivityForResult(ChooseBankActivity.class, REQUEST_CHOOSE_BANK);
                break;
            case R.id.tv_all:
                // Puts the formatted balance in the amount field, so confirm parses the same
                // figure back.
                mEtMoney.setText(AppUtil.roundOffPrice(balance));
                break;
            case R.id.btn_confirm:
                checkMoney();
                break;
            default:
                break;
        }
    }

    /**
     * 校验提现金额
     */
    private void checkMoney() {
        String input = mEtMoney.getText().toString().trim();
        // The card is checked before the amount, so the user is asked for a card first even when
        // the amount is also empty.
        if (card == null) {
            showToast("请选择银行卡");
            return;
        }
        double yuan;
        try {
            // Empty or non-numeric input parses as 0 and ends up at the "enter an amount" message.
            yuan = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            yuan = 0;
        }
        // Converts yuan to fen with rounding, because the double product is not exact: 0.29 * 100
        // is 28.999…, which a plain cast would make 28 fen, while Math.round gives 29. Input below
        // half a fen, such as 0.004, becomes 0 and is refused.
        int money = (int) Math.round(yuan * 100);
        if (money <= 0) {
            showToast("请输入提现金额");
        } else if (money > balance) {
            showToast("提现金额不能大于可提现余额");
        } else {
            withdraw(money);
        }
    }

    /**
     * 输入支付密码后提现
     */
    private void withdraw(final int money) {
        // The dialog shows the amount formatted from fen. Position 0 is the confirm button and
        // delivers the typed password in tag; position 1 opens the forgot-password flow.
        DialogMaker.showPasswordDialog(BalanceCrashActivity.this, AppUtil.roundOffPrice(money), new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int position, Object tag) {
                if (position == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("access_token", AppUtil.getToken());
                    map.put("money", money);
                    map.put("cardBank", card.getCardBank());
                    map.put("afterFour", card.getAfterFour());
                    map.put("payPwd", tag.toString());
                    HttpHelperUser.getInstance(mContext).balanceWithdraw(new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {
                        @Override
                        public void onNext(ResultBean resultBean) {
                            // The dialog closes only once the server answers, whether the
                            // withdrawal succeeded or not.
                            dialog.dismiss();
                            if ("success".equals(resultBean.getResult())) {
                                Bundle bundle = new Bundle();
                                // The result screen receives the title "balance", the amount in
                                // fen and the server's date as extras.
                                bundle.putString("title", "balance");
                                bundle.putInt("money", money);
                                bundle.putString("time", resultBean.getDate());
                                goToActivity(BackResultActivity.class, bundle);
                                // Finishing removes the completed form from the back stack.
                                finish();
                            } else {
                                showToast("提现失败");
                            }
                        }
                    }), map);
                } else if (position == 1) {
                    // 忘记密码
                    goToActivity(SecurityVerificationActivity.class);
                }
            }

            // Cancelling the dialog does nothing; the method is required by the callback
            // interface.
            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled chooser leaves the current card in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_BANK) {
            setCard((BankListBean.CardsBean) data.getSerializableExtra("bean"));
        }
    }
}
