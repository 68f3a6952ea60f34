/*
 * Robolectric tests that go through the account screens the way a user would, from the guide pages
 * and login to registration, password reset, session expiry and the settings and security screens.
 * Inherited helpers type into and click views, wait for conditions, pick up the next started
 * activity and reach a server object that keeps accounts and the SMS codes it sent. Each flow
 * checks the screens and also the stored server state, such as passwords, ids and switch values.
 * The last group covers refusals and asserts that the server state did not change.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.sellerex.angel.rider.ui.activities.GuideActivity;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.about.AboutActivity;
import cn.sellerex.angel.rider.ui.activities.about.FeedBackActivity;
import cn.sellerex.angel.rider.ui.activities.about.WebViewActivity;
import cn.sellerex.angel.rider.ui.activities.car.MineCarActivity;
import cn.sellerex.angel.rider.ui.activities.info.AngelInfoActivity;
import cn.sellerex.angel.rider.ui.activities.info.ReplacePhoneActivity;
import cn.sellerex.angel.rider.ui.activities.info.UserInfoActivity;
import cn.sellerex.angel.rider.ui.activities.register.InputCodeActivity;
import cn.sellerex.angel.rider.ui.activities.register.InputPassWordActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.ui.activities.register.RegisterPasswordActivity;
import cn.sellerex.angel.rider.ui.activities.register.RegisterPhoneActivity;
import cn.sellerex.angel.rider.ui.activities.set.AccountSecurityActivity;
import cn.sellerex.angel.rider.ui.activities.set.AlterLoginPasswordActivity;
import cn.sellerex.angel.rider.ui.activities.set.SecurityVerificationActivity;
import cn.sellerex.angel.rider.ui.activities.set.SetPasswordActivity;
import cn.sellerex.angel.rider.ui.activities.set.SettingActivity;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.ShSwitchView;
import cn.sellerex.angel.rider.view.VerificationCodeInput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from its first screen through the real views against stubs/server. */
public class AccountTest extends ServerTest {

    // ---- helpers

    void awaitToast(String text) throws Exception {
        // Looks only at the newest toast, so an older toast with the same text still counts as
        // long as no other toast came after it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Login screen → password screen for the phone (the agreement comes ticked). */
    static InputPassWordActivity passwordScreen(String phone) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their listeners are attached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_next);
        return next(login, InputPassWordActivity.class);
    }

    /** Logs in through the screens; returns the password screen, which has either moved on or shown an error. */
    InputPassWordActivity logIn(String phone, String password) {
        // Returns without waiting, so each caller waits for its own toast or next activity.
        InputPassWordActivity pwd = passwordScreen(phone);
        type(pwd, R.id.et_password, password);
        click(pwd, R.id.tv_next);
        return pwd;
    }

    /** Signed in, the settings screen opened from the profile hub, with the user info loaded. */
    SettingActivity settings() throws Exception {
        signIn();
        AngelInfoActivity hub = Robolectric.buildActivity(AngelInfoActivity.class).setup().get();
        click(hub, R.id.toolbar_right_menu);
        SettingActivity set = next(hub, SettingActivity.class);
        // Waits until the user info has been stored, so the switches and pay-password state read
        // later show the server's values.
        waitFor(() -> AppUtil.getUserBean() != null);
        return set;
    }

    /** Asks a code for 13600000006 and sends it with the password on the replace-phone screen. */
    private void replacePhone(ReplacePhoneActivity replace, String password) throws Exception {
        // The new number is fixed, so the code the server sent to it can be read back once the
        // send has finished.
        type(replace, R.id.et_new_phone, "13600000006");
        click(replace, R.id.tv_send_code);
        waitFor(() -> server.lastCode("13600000006") != null);
        type(replace, R.id.et_old_password, password);
        type(replace, R.id.et_code, server.lastCode("13600000006"));
        click(replace, R.id.btn_confirm);
    }

    static void touch(View v, int action) {
        // Builds one MotionEvent at (10, 10) and dispatches it straight to the view, outside any
        // window input.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    static void backKey(Activity a) {
        // Sends only a key-down event to onKeyDown; no key-up follows.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void advance(long ms) {
        // Moves the paused main looper's clock forward and runs every task due in that time, in
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // ---- jobs

    @Test
    public void guideAdvancesEveryThreeSecondsTouchPausesAndEndsOnLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        // The first page turn comes after one three-second period.
        advance(3000);
        assertEquals(1, pager.getCurrentItem());
        // nothing draws under Robolectric: let the 1 s page scroll end and run its frame
        advance(1000);
        pager.computeScroll();

        // A finger held down for 7 s, more than two periods, must keep the pager on page 1. After
        // the finger lifts, 3 s more turn it once to page 2, where bt_next becomes visible.
        touch(pager, MotionEvent.ACTION_DOWN);
        advance(7000);
        assertEquals(1, pager.getCurrentItem());
        touch(pager, MotionEvent.ACTION_UP);
        advance(3000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.bt_next).getVisibility());

        // One more period on page 2 ends the guide, stores the first-run flag as false and opens
        // login.
        advance(3000);
        assertTrue(guide.isFinishing());
        assertFalse(PreferencesHelper.getBooleanData("first", true));
        next(guide, LoginActivity.class);
    }

    @Test
    public void logInWithGoodPasswordLandsHomeWrongOneStays() throws Exception {
        // The same phone is used twice: the wrong password first must store no token, then the
        // right one must store the token, user id 1001 and the remembered phone.
        InputPassWordActivity wrong = logIn("13800000000", "654321");
        awaitToast("密码错误");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertTrue(AppUtil.getToken().isEmpty());

        InputPassWordActivity good = logIn("13800000000", "123456");
        MainActivity home = awaitNext(good, MainActivity.class);
        assertFalse(home.isFinishing());
        assertEquals(server.account("13800000000").token, AppUtil.getToken());
        assertEquals(1001L, AppUtil.getUserId());
        assertEquals("13800000000", PreferencesHelper.getStringData("mine_phone"));
    }

    @Test
    public void registerWithTheSentCodeLandsHomeWrongCodeRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegisterPhoneActivity phone = next(login, RegisterPhoneActivity.class);
        type(phone, R.id.et_phone, "13700000009");
        click(phone, R.id.tv_next);
        RegisterPasswordActivity reg = next(phone, RegisterPasswordActivity.class);
        waitFor(() -> server.lastCode("13700000009") != null);
        String code = server.lastCode("13700000009");

        // Picks a code that must differ from the one sent: "1111" when the sent code is "0000",
        // otherwise "0000".
        type(reg, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.tv_finish);
        awaitToast("验证码错误或已过期");
        // The refused code must not create the account; the same screen is then used again with
        // the right code.
        assertNull(server.account("13700000009"));

        type(reg, R.id.et_code, code);
        click(reg, R.id.tv_finish);
        awaitNext(reg, MainActivity.class);
        assertEquals("abc123", server.account("13700000009").password);
        assertEquals(server.account("13700000009").token, AppUtil.getToken());
        assertEquals(server.account("13700000009").id, AppUtil.getUserId());
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheSmsCode() throws Exception {
        // The forget link leads to the code screen, and after that a second InputPassWordActivity
        // with tv_forget hidden acts as the screen for the new password.
        InputPassWordActivity pwd = passwordScreen("13800000001");
        click(pwd, R.id.tv_forget);
        InputCodeActivity codeScreen = next(pwd, InputCodeActivity.class);
        waitFor(() -> server.lastCode("13800000001") != null);
        ((VerificationCodeInput) codeScreen.findViewById(R.id.code_input))
                .getSingleEditText().setText(server.lastCode("13800000001"));
        // Putting the whole code into the single edit text is enough to move on; no button is
        // clicked.
        InputPassWordActivity set = awaitNext(codeScreen, InputPassWordActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.tv_forget).getVisibility());
        type(set, R.id.et_password, "newpass1");
        click(set, R.id.tv_next);
        awaitNext(set, LoginActivity.class);
        assertEquals("newpass1", server.account("13800000001").password);

        // The old password is now refused and the new one reaches home.
        logIn("13800000001", "123456");
        awaitToast("密码错误");
        awaitNext(logIn("13800000001", "newpass1"), MainActivity.class);
    }

    @Test
    public void sessionExpiryClearsAllButThePhoneAndOpensLogin() throws Exception {
        // ProgressSubscriber: the settings screen loads the user info
        signIn();
        // The session is expired after sign-in, so the new screen's first request fails. Token and
        // user id must be cleared while the phone and the first-run flag stay.
        server.expireSession("13800000000");
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        awaitNext(set, LoginActivity.class);
        assertTrue(AppUtil.getToken().isEmpty());
        assertEquals(0L, AppUtil.getUserId());
        assertEquals("13800000000", PreferencesHelper.getStringData("mine_phone"));
        assertFalse(PreferencesHelper.getBooleanData("first", true));

        // RcListSubscriber: the car list
        signIn();
        // Signs in again first, because the first half already cleared the token.
        server.expireSession("13800000000");
        MineCarActivity cars = Robolectric.buildActivity(MineCarActivity.class).setup().get();
        awaitNext(cars, LoginActivity.class);
        assertTrue(AppUtil.getToken().isEmpty());
        assertEquals("13800000000", PreferencesHelper.getStringData("mine_phone"));
    }

    @Test
    public void logOutFromSettingsGoesToLoginWithoutToken() throws Exception {
        SettingActivity set = settings();
        click(set, R.id.tv_exit);
        next(set, LoginActivity.class);
        assertTrue(AppUtil.getToken().isEmpty());
        assertEquals("13800000000", PreferencesHelper.getStringData("mine_phone"));
        assertFalse(PreferencesHelper.getBooleanData("first", true));
    }

    @Test
    public void changeLoginPasswordFromAccountSecurity() throws Exception {
        SettingActivity set = settings();
        click(set, R.id.tv_security);
        AccountSecurityActivity security = next(set, AccountSecurityActivity.class);
        click(security, R.id.tv_login_password);
        AlterLoginPasswordActivity alter = next(security, AlterLoginPasswordActivity.class);
        assertEquals("修改登录密码", text(alter, R.id.toolbar_title));
        // The code comes from the server's send, so lastCode holds the value to type once the
        // request has landed.
        click(alter, R.id.tv_send_code);
        waitFor(() -> server.lastCode("13800000000") != null);
        type(alter, R.id.et_input_code, server.lastCode("13800000000"));
        type(alter, R.id.et_set_password, "changed9");
        type(alter, R.id.et_again_password, "changed9");
        click(alter, R.id.btn_confirm);
        // Success shows as the screen finishing, and only then is the server's password checked.
        waitFor(alter::isFinishing);
        assertEquals("changed9", server.account("13800000000").password);
    }

    @Test
    public void payPasswordIsSetAfterTwoEqualEntriesAndChangedLater() throws Exception {
        // Starting with no pay password sends the first two rounds through the first-time set
        // path.
        server.account("13800000000").payPassword = null;
        SettingActivity set = settings();

        // First round with different entries: the confirm screen shows the toast and closes, and
        // the server still has no pay password.
        SetPasswordActivity confirm = payPasswordScreens(set, "111111");
        enterPin(confirm, "222222");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertNull(server.account("13800000000").payPassword);

        confirm = payPasswordScreens(set, "111111");
        enterPin(confirm, "111111");
        waitFor(confirm::isFinishing);
        assertEquals("111111", server.account("13800000000").payPassword);
        // The stored user is refreshed as well, and its pay-password field reads 1 once a password
        // exists.
        assertEquals(1, AppUtil.getUserBean().getUser().getPayPassword());

        // Third round changes an existing password, and the confirm screen's label switches to the
        // confirm-new-password wording.
        confirm = payPasswordScreens(set, "333333");
        assertEquals("请确认新的支付密码", ((TextView) confirm.findViewById(R.id.tv_password_type)).getText().toString());
        enterPin(confirm, "333333");
        waitFor(confirm::isFinishing);
        assertEquals("333333", server.account("13800000000").payPassword);
    }

    /** Settings → security → pay password → SMS check → first entry; returns the confirm screen. */
    SetPasswordActivity payPasswordScreens(SettingActivity set, String pin) throws Exception {
        click(set, R.id.tv_security);
        AccountSecurityActivity security = next(set, AccountSecurityActivity.class);
        click(security, R.id.tv_pay_password);
        SecurityVerificationActivity verify = next(security, SecurityVerificationActivity.class);
        // Keeps the previous code so the wait below ends only on a newly sent code, not on one
        // left from an earlier round in the same test.
        String before = server.lastCode("13800000000");
        click(verify, R.id.tv_send_code);
        waitFor(() -> server.lastCode("13800000000") != null && !server.lastCode("13800000000").equals(before));
        type(verify, R.id.et_code, server.lastCode("13800000000"));
        click(verify, R.id.tv_confirm);
        SetPasswordActivity first = awaitNext(verify, SetPasswordActivity.class);
        enterPin(first, pin);
        // The first entry opens a second SetPasswordActivity, the confirm screen, which is
        // returned.
        return next(first, SetPasswordActivity.class);
    }

    static void enterPin(SetPasswordActivity screen, String pin) {
        View pwd = screen.findViewById(R.id.pwd_view);
        for (char c : pin.toCharArray()) {
            // Each key on the pad is found by a tag equal to its digit character, "1" for 1.
            pwd.findViewWithTag(String.valueOf(c)).performClick();
        }
        // Runs the pending main-looper work so the screen has reacted to the last digit before the
        // caller asserts.
        idle();
    }

    @Test
    public void replacePhoneFromUserInfo() throws Exception {
        signIn();
        AngelInfoActivity hub = Robolectric.buildActivity(AngelInfoActivity.class).setup().get();
        click(hub, R.id.iv_user_head);
        UserInfoActivity info = next(hub, UserInfoActivity.class);
        waitFor(() -> "13800000000".equals(text(info, R.id.tv_phone)));
        click(info, R.id.lay_phone_num);
        ReplacePhoneActivity replace = next(info, ReplacePhoneActivity.class);
        // The old phone is shown masked, keeping the first three and last four digits.
        assertEquals("138****0000", text(replace, R.id.tv_old_phone));
        replacePhone(replace, "123456");
        awaitToast("修改成功");
        // After the swap the same account id 1001 sits under the new number, and the old number
        // has no account.
        assertEquals(1001L, server.account("13600000006").id);
        assertNull(server.account("13800000000"));
    }

    @Test
    public void settingsSwitchesShowAndSaveServerValuesCacheCleared() throws Exception {
        // Sound is turned off on the server before the settings screen loads, while shake keeps
        // the value the test expects to read as on.
        server.account("13800000000").sound = 0;
        // A 4096-byte file in the cache directory makes the cache size non-zero, so the label
        // shows KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity set = settings();
        ShSwitchView voice = set.findViewById(R.id.shs_voice);
        ShSwitchView shake = set.findViewById(R.id.shs_shake);
        // isOn is read by reflection.
        assertFalse(ReflectionHelpers.<Boolean>getField(voice, "isOn"));
        assertTrue(ReflectionHelpers.<Boolean>getField(shake, "isOn"));
        waitFor(() -> text(set, R.id.tv_cache).endsWith("KB"));

        // Each tap flips a switch and saves it: voice goes from 0 to 1 and shake from on to 0.
        voice.performClick();
        waitFor(() -> server.account("13800000000").sound == 1);
        shake.performClick();
        waitFor(() -> server.account("13800000000").shake == 0);

        click(set, R.id.lay_clear_cache);
        // Clearing removes the file straight away, and the label then reads "0K".
        assertFalse(junk.exists());
        waitFor(() -> "0K".equals(text(set, R.id.tv_cache)));
    }

    @Test
    public void aboutShowsVersionOpensPagesAndFeedbackIsSent() throws Exception {
        signIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label must end with the app version, and the version must not be empty, since an
        // empty string would pass endsWith on any label.
        assertTrue(text(about, R.id.tv_app_version).endsWith(AppUtil.getVersion(about)));
        assertFalse(AppUtil.getVersion(about).isEmpty());
        // Each of the three entries must open a WebViewActivity with a non-empty title.
        for (int id : new int[]{R.id.tv_version, R.id.tv_business, R.id.tv_about}) {
            click(about, id);
            WebViewActivity page = next(about, WebViewActivity.class);
            assertFalse(text(page, R.id.toolbar_title).isEmpty());
        }

        click(about, R.id.tv_feedback);
        FeedBackActivity feedback = next(about, FeedBackActivity.class);
        // Sending is disabled until some text is typed.
        assertFalse(feedback.findViewById(R.id.btn_confirm).isEnabled());
        type(feedback, R.id.et_input_comment, "地图太慢");
        click(feedback, R.id.btn_confirm);
        waitFor(feedback::isFinishing);
        // Checks the newest stored feedback, the last one in the list.
        assertEquals("地图太慢", server.store().feedbacks.get(server.store().feedbacks.size() - 1).content);
    }

    @Test
    public void twoBackPressesWithinTwoSecondsCloseEveryScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second activity alive at the same time must close too, so the double back press closes
        // every screen, not just the one pressed.
        InputPassWordActivity other = Robolectric.buildActivity(InputPassWordActivity.class,
                new Intent().putExtra("phone", "13800000000")).setup().get();
        // The first press only shows the hint toast. The second press comes with no clock advance,
        // so it falls inside the two seconds and closes.
        backKey(login);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        backKey(login);
        assertTrue(login.isFinishing());
        assertTrue(other.isFinishing());

        // The same two-press rule on the home screen after sign-in.
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        backKey(home);
        assertFalse(home.isFinishing());
        backKey(home);
        assertTrue(home.isFinishing());
    }

    // ---- rules and error paths

    @Test
    public void loginRefusesUntickedAgreementEmptyAndInvalidPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        // With the agreement unticked, a valid phone still gives the agreement toast.
        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.tv_next);
        assertEquals("请同意《法律声明及隐私说明》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        type(login, R.id.et_phone, "");
        // An empty phone disables the button outright, so no toast is involved.
        assertFalse(login.findViewById(R.id.tv_next).isEnabled());
        // Eleven digits that start with 12 are refused as an invalid phone, and no screen opens.
        type(login, R.id.et_phone, "12800000000");
        click(login, R.id.tv_next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeringATakenPhoneIsRefused() throws Exception {
        RegisterPhoneActivity phone = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        type(phone, R.id.et_phone, "13800000001");
        click(phone, R.id.tv_next);
        RegisterPasswordActivity reg = next(phone, RegisterPasswordActivity.class);
        waitFor(() -> server.lastCode("13800000001") != null);
        type(reg, R.id.et_code, server.lastCode("13800000001"));
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.tv_finish);
        awaitToast("该手机号已注册");
        // That phone already has an account with password 123456; the refused registration must
        // leave it untouched and store no token.
        assertEquals("123456", server.account("13800000001").password);
        assertTrue(AppUtil.getToken().isEmpty());
    }

    @Test
    public void wrongSmsCodeForAForgottenPasswordStaysOnTheCodeScreen() throws Exception {
        InputCodeActivity codeScreen = Robolectric.buildActivity(InputCodeActivity.class,
                new Intent().putExtra("tag", "13800000001")).setup().get();
        waitFor(() -> server.lastCode("13800000001") != null);
        String wrong = server.lastCode("13800000001").equals("0000") ? "1111" : "0000";
        ((VerificationCodeInput) codeScreen.findViewById(R.id.code_input)).getSingleEditText().setText(wrong);
        awaitToast("验证码错误或已过期");
        assertNull(shadowOf(codeScreen).getNextStartedActivity());
    }

    @Test
    public void differentNewLoginPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        SettingActivity set = settings();
        click(set, R.id.tv_security);
        AccountSecurityActivity security = next(set, AccountSecurityActivity.class);
        click(security, R.id.tv_login_password);
        AlterLoginPasswordActivity alter = next(security, AlterLoginPasswordActivity.class);
        // Any code works here, because the mismatch is caught on the screen; the server password
        // stays unchanged.
        type(alter, R.id.et_input_code, "1234");
        type(alter, R.id.et_set_password, "changed9");
        type(alter, R.id.et_again_password, "changed8");
        click(alter, R.id.btn_confirm);
        assertEquals("两次密码需一致", ShadowToast.getTextOfLatestToast());
        assertFalse(alter.isFinishing());
        assertEquals("123456", server.account("13800000000").password);
    }

    @Test
    public void differentEntriesWhenChangingThePayPasswordKeepTheConfirmScreen() throws Exception {
        SettingActivity set = settings();
        SetPasswordActivity confirm = payPasswordScreens(set, "333333");
        enterPin(confirm, "444444");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Unlike a first-time set, a mismatch while changing an existing pay password keeps the
        // confirm screen open, and the stored pay password stays as it was.
        assertFalse(confirm.isFinishing());
        assertEquals("123456", server.account("13800000000").payPassword);
    }

    @Test
    public void replacingThePhoneWithAWrongPasswordIsRefused() throws Exception {
        signIn();
        // Opened directly with the current phone in the "tag" extra.
        ReplacePhoneActivity replace = Robolectric.buildActivity(ReplacePhoneActivity.class,
                new Intent().putExtra("tag", "13800000000")).setup().get();
        replacePhone(replace, "654321");
        awaitToast("密码错误");
        // The wrong password leaves the account under the old number and creates none under the
        // new one.
        assertEquals(1001L, server.account("13800000000").id);
        assertNull(server.account("13600000006"));
    }
}
