/*
 * Tests the wallet flows against the test server, starting most of them from the launcher.
 * openWallet signs in, walks through home, the profile hub and its first row, and waits for the
 * balance to load. Tests seed or change the rider's account under the store's lock, act on the
 * screens, and then check both the text shown and the stored account, cards, bills and payments.
 * Money is kept in hundredths, so a deposit of 50000 shows as 500.00. The Alipay pay task's test
 * flag is set per test and reset after each.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.SplashActivity;
import cn.sellerex.angel.rider.ui.activities.info.AngelInfoActivity;
import cn.sellerex.angel.rider.ui.activities.info.ChooseAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.set.SecurityVerificationActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.AddBankCardActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.BackResultActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.BalanceCrashActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.BillActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.BillDetailActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.ChooseBankActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.DepositRechargeActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.MineWalletActivity;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;
import server.Model.Account;
import server.Model.Bill;
import server.Model.Card;
import server.Model.Payment;
import server.Model.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the app's start: info, deposit top-up and return, bank cards, bills. */
public class WalletTest extends ServerTest {

    /**
     * The phone number whose account the tests read and change. It is the same number the card
     * form is filled with.
     */
    private static final String TEL = "13800000000";

    @After
    public void unpay() {
        // Resets the pay task's flag so payments made to succeed in one test do not succeed in the
        // next.
        PayTask.setPaidForTest(false);
    }

    // ---- helpers

    private static View row(Activity activity, int recyclerId, int position) {
        // Returns the child at that position among the rows laid out, not an adapter position. It
        // is null when fewer rows are shown.
        return ((RecyclerView) activity.findViewById(recyclerId)).getChildAt(position);
    }

    /** Types digits on the pay password pad of the dialog shown last. */
    private static void typePassword(String digits) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            // Each key of the pad carries its digit as a tag, so a six-digit password is six
            // clicks.
            pad.findViewWithTag(String.valueOf(c)).performClick();
        }
        idle();
    }

    /** Per row, 1 where a month header sits above it. */
    private static String headers(RecyclerView rows) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row with top decoration space starts a month group. For example, 1100 means the
            // first two rows each head a month and the last two follow the second.
            sb.append(rows.getLayoutManager().getTopDecorationHeight(rows.getChildAt(i)) > 0 ? 1 : 0);
        }
        return sb.toString();
    }

    /** Back on the wallet, which loads its values again. */
    private static void reload(MineWalletActivity wallet) throws Exception {
        TextView balance = wallet.findViewById(R.id.tv_rmb_available_balance);
        // Clearing the balance first means the wait below passes only once the resumed wallet has
        // filled it again.
        balance.setText("");
        resume(wallet);
        waitFor(() -> balance.length() > 0);
    }

    /** A bill of today, added to the rider's. */
    private void billToday() {
        Bill b = new Bill();
        b.id = b.recordNo = b.orderNo = "B9";
        b.type = 40;
        b.typeDsc = b.detail = "传送收益";
        // A fee of 1000 is 10.00. The date is now, so the bill falls in the current month.
        b.fee = 1000;
        b.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        b.status = "已到账";
        // Changes to the server's store are made under its lock, as everywhere in these tests.
        synchronized (server.store()) {
            rider().bills.add(b);
        }
    }

    private Account rider() {
        return server.account(TEL);
    }

    /** From the launcher through home and the profile hub's first row to the wallet, loaded. */
    private MineWalletActivity openWallet() throws Exception {
        signIn();
        MainActivity home = awaitNext(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        // Waits until the stored real-name status reads 1 before the profile is opened.
        waitFor(() -> PreferencesHelper.getIntData("real_name_auth") == 1);
        click(home, R.id.iv_user);
        AngelInfoActivity info = awaitNext(home, AngelInfoActivity.class);
        click(row(info, R.id.recycler_view, 0));
        MineWalletActivity wallet = awaitNext(info, MineWalletActivity.class);
        // The balance reads 0.00 until the server's values arrive.
        waitFor(() -> !text(wallet, R.id.tv_rmb_available_balance).equals("0.00"));
        return wallet;
    }

    /** Picks the bank at index in the card screen's picker, enters the number and the phone, and sends the card. */
    private static void addCard(AddBankCardActivity add, int bank, String number) throws Exception {
        click(add, R.id.ll_choose_bank);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView banks = listViews(picker.getWindow().getDecorView()).get(0);
        // The picker's list fills asynchronously, so it must hold six banks before one is chosen.
        // For example, index 1 gives 中国建设银行, stored as CCB.
        waitFor(() -> banks.getAdapter().getCount() == 6);
        // No item view is passed; the position alone selects the bank.
        banks.performItemClick(null, bank, bank);
        click(picker.findViewById(R.id.tv_finish));
        ((EditText) add.findViewById(R.id.et_card_num)).setText(number);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000000");
        click(add, R.id.btn_next);
        waitFor(add::isFinishing);
    }

    /** A finger's tap where the view shows: the view under it that takes touches gets it. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's centre in window coordinates: a 40×40 view at (100, 200) is
        // hit at (120, 220). Whatever view lies on top at that point receives it.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart make one tap. idle() runs what the tap posted.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // ---- jobs

    @Test
    public void walletShowsBalanceAndDepositAndAReturnUnderWayDisablesDepositButtons() throws Exception {
        MineWalletActivity wallet = openWallet();
        // Seeded values: a balance of 128.50 and a deposit of 50000, shown as 500.00.
        assertEquals("128.50", text(wallet, R.id.tv_rmb_available_balance));
        assertEquals("500.00", text(wallet, R.id.tv_rmb_deposit));
        assertTrue(wallet.findViewById(R.id.btn_recharge_deposit).isEnabled());
        assertTrue(wallet.findViewById(R.id.btn_back_deposit).isEnabled());

        synchronized (server.store()) {
            // With the whole deposit under return, the deposit reads zero, the returning amount is
            // shown, and both deposit buttons are disabled.
            rider().deposit = 0;
            rider().depositReturning = 50000;
        }
        reload(wallet);
        assertEquals("0.00", text(wallet, R.id.tv_rmb_deposit));
        assertEquals("¥500.00申请退回中...", text(wallet, R.id.tv_back_deposit));
        assertFalse(wallet.findViewById(R.id.btn_recharge_deposit).isEnabled());
        assertFalse(wallet.findViewById(R.id.btn_back_deposit).isEnabled());
    }

    @Test
    public void depositTopUpStartsWeChatAndAlipayButNeitherPaysHere() throws Exception {
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_recharge_deposit);
        DepositRechargeActivity weChat = awaitNext(wallet, DepositRechargeActivity.class);
        waitFor(() -> text(weChat, R.id.tv_balance).equals("500.00元"));
        // The third preset amount fills the custom field with 100. Without Alipay picked, the
        // payment goes out as WeChat, and that screen finishes after submitting.
        click(row(weChat, R.id.recycler_view, 2));
        assertEquals("100", text(weChat, R.id.et_other));
        click(weChat, R.id.btn_submit);
        waitFor(weChat::isFinishing);

        click(wallet, R.id.btn_recharge_deposit);
        DepositRechargeActivity aliPay = awaitNext(wallet, DepositRechargeActivity.class);
        ((EditText) aliPay.findViewById(R.id.et_other)).setText("50");
        click(aliPay, R.id.ll_alipay);
        click(aliPay, R.id.btn_submit);
        // With the pay task's flag unset, Alipay reports failure, so the screen stays open with a
        // toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aliPay.isFinishing());

        // Both payments were created, at 10000 and 5000, but neither is marked paid. The deposit
        // and the three seeded bills are unchanged.
        assertEquals(2, server.payments().size());
        Payment wx = server.payments().get(0);
        Payment ali = server.payments().get(1);
        assertEquals("wx", wx.channel);
        assertEquals(10000, wx.fee);
        assertEquals("ali", ali.channel);
        assertEquals(5000, ali.fee);
        assertFalse(wx.paid || ali.paid);
        assertEquals(50000, rider().deposit);
        assertEquals(3, rider().bills.size());
    }

    @Test
    public void returningTheDepositAsksThePayPasswordAndShowsAmountAndTime() throws Exception {
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_back_deposit);
        // Confirming the dialog opens the pay password pad, and the right password records the
        // return.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        typePassword("123456");
        BackResultActivity result = awaitNext(wallet, BackResultActivity.class);

        // The full 50000 moves from deposit into the returning amount, and a type-70 bill is added
        // whose date the result screen shows.
        assertEquals(0, rider().deposit);
        assertEquals(50000, rider().depositReturning);
        Bill bill = rider().bills.get(rider().bills.size() - 1);
        assertEquals(70, bill.type);
        assertEquals("退回金额：¥500.00", text(result, R.id.tv_money));
        assertEquals("申请时间：" + bill.date, text(result, R.id.tv_time));
    }

    @Test
    public void withdrawWithoutACardChecksThePayPasswordThenAddsOne() throws Exception {
        synchronized (server.store()) {
            // Without cards, withdrawing checks the pay password and then opens the add-card form
            // tagged add, with the holder's name filled in.
            rider().cards.clear();
        }
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_crash);
        typePassword("123456");
        AddBankCardActivity add = awaitNext(wallet, AddBankCardActivity.class);
        assertEquals("add", add.getIntent().getStringExtra("tag"));
        assertEquals("王小明", text(add, R.id.tv_card_person));

        addCard(add, 1, "6217001210024455220");
        assertEquals("中国建设银行", text(add, R.id.tv_bank));
        // After the card is saved, the form goes on to the withdraw screen tagged balance, and the
        // first card becomes the default.
        assertEquals("balance", awaitNext(add, BalanceCrashActivity.class).getIntent().getStringExtra("tag"));
        Card card = rider().cards.get(0);
        assertEquals("CCB", card.bank);
        assertEquals("6217001210024455220", card.cardNo);
        assertTrue(card.dflt);
    }

    @Test
    public void aNewCardIsTheDefaultOnlyWhileItsBoxIsTicked() throws Exception {
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_crash);
        BalanceCrashActivity crash = awaitNext(wallet, BalanceCrashActivity.class);
        // The default card shows as its bank name with the last four digits of its number.
        waitFor(() -> text(crash, R.id.tv_bank).equals("中国工商银行（4458）"));
        click(crash, R.id.lay_bank);
        ChooseBankActivity list = awaitNext(crash, ChooseBankActivity.class);
        String[] numbers = {"6225880123007685", "6217001210024455220"};
        for (int taps = 1; taps <= 2; taps++) {
            click(list, R.id.cb_add);
            typePassword("123456");
            AddBankCardActivity add = awaitNext(list, AddBankCardActivity.class);
            CheckBox box = add.findViewById(R.id.cb_choose);
            for (int i = 0; i < taps; i++) {
                // The box starts ticked, so one touch clears it and two tick it again. The first
                // new card is therefore not the default and the second is.
                touch(box);
            }
            assertEquals(taps == 2, box.isChecked());
            addCard(add, 4, numbers[taps - 1]);
            Card card = rider().cards.get(taps);
            assertEquals(numbers[taps - 1], card.cardNo);
            assertEquals(taps == 2, card.dflt);
            // The seeded card keeps the default only until a card is saved with the box ticked.
            assertEquals(taps == 1, rider().cards.get(0).dflt);
        }
    }

    @Test
    public void withdrawScreenTakesTheCardChosenFromTheList() throws Exception {
        Card second = new Card();
        second.bank = "BOC";
        second.bankName = "中国银行";
        second.cardNo = "6013827100001234562";
        synchronized (server.store()) {
            rider().cards.add(second);
        }
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_crash);
        BalanceCrashActivity crash = awaitNext(wallet, BalanceCrashActivity.class);
        waitFor(() -> text(crash, R.id.tv_bank).equals("中国工商银行（4458）"));

        click(crash, R.id.lay_bank);
        // The request intent is peeked before the list is taken as started, so it can be used to
        // hand the chosen card back.
        Intent choose = shadowOf(crash).peekNextStartedActivityForResult().intent;
        ChooseBankActivity list = awaitNext(crash, ChooseBankActivity.class);
        waitFor(() -> row(list, R.id.recycler_view, 1) != null);
        click(list, R.id.cb_add);
        typePassword("123456");
        waitStarted(list, AddBankCardActivity.class);
        // Adding from this list starts the form with no tag, unlike the add tag of the no-card
        // path.
        assertNull(started(list, AddBankCardActivity.class).getStringExtra("tag"));
        // Tapping the second card ends the list with that card as its result.
        click(row(list, R.id.recycler_view, 1));
        assertTrue(list.isFinishing());
        shadowOf(crash).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The withdraw screen now shows the chosen card, whose number ends in 4562.
        assertEquals("中国银行（4562）", text(crash, R.id.tv_bank));
    }

    /**
     * The 1000dp height qualifier gives the list room to lay out its rows as children.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void billsAreGroupedByMonthFilteredByThePickedMonthAndOpenTheirDetail() throws Exception {
        billToday();
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_bill);
        BillActivity bills = awaitNext(wallet, BillActivity.class);
        RecyclerView rows = ((JRecyclerView) bills.findViewById(R.id.rlv_bill)).getRecyclerView();
        // Today's bill plus the three seeded ones make four rows. Today's bill heads the current
        // month, the next row heads another month, and the last two share that month.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("1100", headers(rows));

        click(bills, R.id.common_toolbar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View months = popup.getContentView();
        // The year view starts at the current year, and each left tap goes back one until 2024 is
        // shown.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year > 2024; year--) {
            click(months.findViewById(R.id.iv_left));
        }
        assertEquals("2024年", ((TextView) months.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView grid = months.findViewById(R.id.recycler_view);
        // Grid children follow Calendar months from 0, so child 3 is April. Picking it filters the
        // list to that month's three bills and closes the popup.
        click(grid.getChildAt(3));
        waitFor(() -> rows.getChildCount() == 3);
        assertFalse(popup.isShowing());
        assertEquals("100", headers(rows));

        click(rows.getChildAt(0));
        BillDetailActivity detail = awaitNext(bills, BillDetailActivity.class);
        // Each bill opens its detail with its id as the tag.
        assertEquals("B3", detail.getIntent().getStringExtra("tag"));
        waitFor(() -> text(detail, R.id.tv_num).length() > 0);
        assertEquals("W2024043009000001", text(detail, R.id.tv_num));
        assertEquals("-20.00", text(detail, R.id.tv_price));
        assertEquals("128.50", text(detail, R.id.tv_balance_detail));
    }

    // ---- rules and error paths

    @Test
    public void depositReturnGuardsRunInTheCodesOrder() throws Exception {
        // A task for rider 1001 is seeded. The deposit is emptied and the pay password removed so
        // each guard can be reached in turn.
        Task task = new Task();
        task.riderId = 1001;
        synchronized (server.store()) {
            rider().deposit = 0;
            rider().payPassword = null;
            server.store().tasks.add(task);
        }
        MineWalletActivity wallet = openWallet();
        // The status is set to 0 only after openWallet, which itself waits for status 1.
        PreferencesHelper.setInfo("real_name_auth", 0);
        Dialog before = ShadowDialog.getLatestDialog();
        click(wallet, R.id.btn_back_deposit);
        // With no deposit the tap only toasts: the latest dialog is still the one from before the
        // tap.
        assertEquals("当前没有保证金", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        synchronized (server.store()) {
            rider().deposit = 50000;
        }
        reload(wallet);
        click(wallet, R.id.btn_back_deposit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // With a deposit but the task unfinished, confirming sends the rider to the task list.
        started(wallet, MineTaskActivity.class);

        synchronized (server.store()) {
            task.status = 30;
        }
        reload(wallet);
        click(wallet, R.id.btn_back_deposit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Once the task is at 30, the next guard is real-name status 0, which opens
        // authentication.
        started(wallet, ChooseAuthenticationActivity.class);

        PreferencesHelper.setInfo("real_name_auth", 2);
        // Earlier started activities are cleared, so the null below shows this step started
        // nothing.
        shadowOf(wallet).clearNextStartedActivities();
        click(wallet, R.id.btn_back_deposit);
        // Status 2 shows an under-review notice, and confirming it opens no screen.
        assertEquals("您提交的实名认证信息正在审核中\n请耐心等待",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertNull(shadowOf(wallet).peekNextStartedActivity());

        PreferencesHelper.setInfo("real_name_auth", 1);
        click(wallet, R.id.btn_back_deposit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // With status 1 and no pay password, the return leads to security verification tagged pay.
        // The deposit is untouched.
        assertEquals("pay", started(wallet, SecurityVerificationActivity.class).getStringExtra("tag"));
        assertEquals(50000, rider().deposit);
    }

    @Test
    public void aWrongPayPasswordLeavesTheDepositAsItWas() throws Exception {
        MineWalletActivity wallet = openWallet();
        click(wallet, R.id.btn_back_deposit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // A wrong password leaves the deposit, the returning amount and the bills as seeded.
        typePassword("654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50000, rider().deposit);
        assertEquals(0, rider().depositReturning);
        assertEquals(3, rider().bills.size());
    }

    @Test
    public void cardNumberAndPhoneAreCheckedBeforeTheCardIsSent() throws Exception {
        signIn();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // Each case holds a card number, a phone and the expected toast. The first number differs
        // from the accepted one only in its last digit, and the second is 15 digits long. The last
        // two cases have an empty phone and a phone starting with 12.
        String[][] cases = {
                {"6217001210024455221", "13800000000", "请输入正确的银行卡号"},
                {"621700121002445", "13800000000", "请输入正确的银行卡号"},
                {"6217001210024455220", "", "请输入银行预留手机号"},
                {"6217001210024455220", "12800000000", "请输入正确的手机号"}};
        for (String[] c : cases) {
            ((EditText) add.findViewById(R.id.et_card_num)).setText(c[0]);
            ((EditText) add.findViewById(R.id.et_phone)).setText(c[1]);
            click(add, R.id.btn_next);
            // The message carries the inputs, so a failing case names itself.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        // Only the seeded card remains, so no case added a card.
        assertEquals(1, rider().cards.size());
    }

    @Test
    public void aTopUpOfNothingOrZeroIsRefused() throws Exception {
        signIn();
        DepositRechargeActivity recharge = Robolectric.buildActivity(DepositRechargeActivity.class).setup().get();
        EditText amount = recharge.findViewById(R.id.et_other);
        amount.setText("0");
        // The field refuses a lone 0 and is left empty.
        assertEquals("", amount.getText().toString());
        click(recharge, R.id.btn_submit);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        // Toasts are reset so the second check cannot pass on the first one's toast.
        ShadowToast.reset();
        click(recharge, R.id.btn_submit);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        // 0.00 gets past the screen's own check, so a payment with fee 0 reaches the server, which
        // refuses it with a toast.
        amount.setText("0.00");
        click(recharge, R.id.btn_submit);
        waitFor(() -> "请输入充值金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        assertEquals(0, server.payments().get(0).fee);
        assertEquals(50000, rider().deposit);
    }

    @Test
    public void anAlipayPaymentTheServerConfirmsRaisesTheDepositAndShowsTheResult() throws Exception {
        // The pay task is set to succeed for this test; unpay resets it afterwards.
        PayTask.setPaidForTest(true);
        signIn();
        DepositRechargeActivity recharge = Robolectric.buildActivity(DepositRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_other)).setText("200");
        click(recharge, R.id.ll_alipay);
        click(recharge, R.id.btn_submit);
        // The wait holds until the payment has a fee. The payment is then completed on the server,
        // and the screen sees it as paid.
        waitFor(() -> server.payments().size() == 1 && server.payments().get(0).fee > 0);
        server.completePayment(server.payments().get(0).orderNo);
        waitFor(recharge::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("充值金额：¥200.00", text(awaitNext(recharge, BackResultActivity.class), R.id.tv_money));
        // 200 adds 20000 to the 50000 deposit, and a type-60 bill follows the three seeded ones.
        assertEquals(70000, rider().deposit);
        assertEquals(60, rider().bills.get(3).type);
    }

    @Test
    public void aFutureMonthIsRefusedAndTheListKeepsItsFilter() throws Exception {
        Calendar now = Calendar.getInstance();
        signIn();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView rows = ((JRecyclerView) bills.findViewById(R.id.rlv_bill)).getRecyclerView();
        // The three seeded bills load first. This count is taken on the adapter, not on laid-out
        // children.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(bills, R.id.common_toolbar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // no later year to step into, and a later month of this one (none in December) is ignored
        assertEquals(View.INVISIBLE, popup.getContentView().findViewById(R.id.iv_right).getVisibility());
        RecyclerView grid = popup.getContentView().findViewById(R.id.recycler_view);
        if (now.get(Calendar.MONTH) < Calendar.DECEMBER) {
            click(grid.getChildAt(now.get(Calendar.MONTH) + 1));
        }
        assertTrue(popup.isShowing());

        // A bill dated today appears on refresh, which shows the refused month left no filter in
        // place.
        billToday();
        bills.onRefresh();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
    }
}
