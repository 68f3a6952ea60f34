/*
 * Drives the rider app's home screen, order search, order detail and photo viewer under
 * Robolectric against a stub server, seeding the server's store directly and then asserting on
 * both the views and the store. Each test signs in first, then builds an activity itself or goes
 * through home or searchOrder, which return only once the screen has loaded its data. working must
 * run before order search is built, because it puts the account at work. Location tests feed fixes
 * through the stub.location system property and advance the main looper to make them arrive.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.checkupdatelibrary.versionchecklib.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.activities.order.OrderDetailActivity;
import cn.sellerex.angel.rider.ui.activities.order.SearchOrderActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.DepositRechargeActivity;
import server.Model.Account;
import server.Model.Order;
import server.Model.Task;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, starting and stopping work, nearby orders, taking them, and the rider's location. */
public class WorkTest extends ServerTest {

    /**
     * Key passed to server.account; task() assigns every task it creates to this account's id.
     */
    static final String RIDER = "13800000000";

    // ---- helpers shared with TaskTest

    /** Clicks a button of the dialog shown last. */
    static void clickInDialog(int id) {
        // Acts only on the dialog created last, so callers first wait until the dialog they expect
        // is showing, as the overweight and deposit tests do.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * The id must name a TextView inside the latest dialog, or the cast or the getText call fails.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Counts the child views currently attached to the RecyclerView, not the adapter's items; the
     * row lookup with an empty text runs first and its result is ignored.
     */
    static int rows(RecyclerView list) {
        row(list, "");
        return list.getChildCount();
    }

    /**
     * Formats in the default time zone with the China locale; for example, time(now - 20 * 60000L)
     * gives the stamp of twenty minutes ago in the same pattern.
     */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** The rider has taken the order (as special_angel/order/accept.json leaves it). */
    static Task task(StubServer server, String orderNo, int status) {
        // Holds the store's lock while the order is closed and the task appended, so other code
        // that synchronizes on the same store sees both changes together.
        synchronized (server.store()) {
            Order o = server.order(orderNo);
            o.open = false;
            Task t = new Task();
            // The suffix is the current task count, so a second task for the same order gets a
            // different id: the first one made for an order ends in 0, the next in 1.
            t.id = "T" + orderNo + server.store().tasks.size();
            t.orderNo = o.orderNo;
            t.riderId = server.account(RIDER).id;
            t.status = status;
            // The L suffix keeps 20 * 60000 in long arithmetic, placing the acceptance twenty
            // minutes before now.
            t.acceptTime = time(System.currentTimeMillis() - 20 * 60000L);
            t.acceptLat = 31.2304;
            t.acceptLng = 121.4737;
            t.acceptCode = "1234";
            server.store().tasks.add(t);
            return t;
        }
    }

    // ---- this class

    /** The seeded rider at work on the motorbike (3001, carries 30 kg). */
    private void working() {
        // Changes the stub account directly instead of going through the UI; angelStatus 1 with
        // vehicle 3001 is exactly what the start-work test expects after the vehicle is picked in
        // the popup.
        Account a = server.account(RIDER);
        a.angelStatus = 1;
        a.currentVehicleId = 3001;
    }

    private MainActivity home() throws Exception {
        // setup runs create, start and resume, and windowFocusChanged(true) then also delivers
        // window focus to the activity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // the layout shows 0 until the home info arrives
        waitFor(() -> !"0".equals(text(home, R.id.tv_trust)));
        // the rest of what the screen loads by itself (vehicles, unread counts) lands too
        settle();
        return home;
    }

    private SearchOrderActivity searchOrder() throws Exception {
        working();
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        // Waiting for at least one attached row lets callers click a row as soon as this returns.
        waitFor(() -> rows(orders(search)) > 0);
        return search;
    }

    private static RecyclerView orders(Activity search) {
        return search.findViewById(R.id.j_recycler_list);
    }

    private static void take(Activity search, String address) {
        // The address must appear in an attached row; row returns null when nothing matches (as
        // the assertNull checks rely on), and the findViewById call would then throw.
        click(row(orders(search), address).findViewById(R.id.tv_take));
    }

    // ---- jobs

    @Test
    public void homeShowsTodaysOrdersIncomeTrustIdentityAndUnreadDot() throws Exception {
        signIn();
        // The task gets a finish time of now, and the home screen is expected to count it as one
        // of today's orders, with income 12.00.
        Task done = task(server, "ZS20240501000002", 30);
        done.finishTime = time(System.currentTimeMillis());
        MainActivity home = home();
        // Waits separately on today's count, because it can arrive after the trust value that
        // home() waited for.
        waitFor(() -> "1".equals(text(home, R.id.tv_today_order)));
        assertEquals("12.00", text(home, R.id.tv_today_income));
        assertEquals("88", text(home, R.id.tv_trust));
        assertEquals(View.GONE, home.findViewById(R.id.lay_real).getVisibility());
        waitFor(() -> home.findViewById(R.id.iv_red_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingHomeReleasesItsServiceBindingsAndChatReceiver() throws Exception {
        signIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Two bound service connections are expected while home is alive; tearing it down must
        // unbind both and unregister the receiver for the socket action.
        assertEquals(2, app.getBoundServiceConnections().size());
        home.pause().stop().destroy();
        assertEquals(0, app.getBoundServiceConnections().size());
        assertFalse(app.hasReceiverForIntent(new Intent("cn.sellerex.angel.delivery.socket")));
    }

    @Test
    public void updateDialogOnlyForAServerVersionAboveTheApps() throws Exception {
        signIn();
        home();
        // With the default version no update dialog appears; only after versionEdition is raised
        // to 17 does a freshly built home show one.
        assertNull(updateDialog());
        server.store().appVersion.put("versionEdition", 17);
        MainActivity home = home();
        waitFor(() -> updateDialog() != null);
        assertTrue(updateDialog().isShowing());
        // a storage permission request that was interrupted comes back with empty results
        home.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertEquals("下载失败，没有相关权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans every shown dialog instead of just the latest, since another dialog may have been
     * shown after the update dialog.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void startWorkWithAChosenVehicleOpensOrderSearch() throws Exception {
        signIn();
        MainActivity home = home();
        click(home.findViewById(R.id.lay_switch));
        // The vehicle picker is the latest popup window, whose content is a ListView; the seeded
        // rider has exactly one entry.
        ListView vehicles = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(1, vehicles.getAdapter().getCount());
        // Passes the adapter's view for position 0 so the list's item-click listener sees the
        // first vehicle chosen.
        vehicles.performItemClick(vehicles.getAdapter().getView(0, null, vehicles), 0, 0);
        waitFor(() -> server.account(RIDER).angelStatus == 1);
        assertEquals(3001, server.account(RIDER).currentVehicleId);
        waitStarted(home, SearchOrderActivity.class);
        SearchOrderActivity search = next(home, SearchOrderActivity.class);
        assertFalse(search.isFinishing());
    }

    @Test
    public void nearbyOrdersListAndNewOrderBanner() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        // Six nearby rows are loaded; the second address is expected to be absent from them, and
        // the task counter stays hidden while the rider has no tasks.
        assertEquals(6, rows(orders(search)));
        assertTrue(row(orders(search), "南京东路100号") != null);
        assertNull(row(orders(search), "王府井大街1号"));
        assertEquals(View.GONE, search.findViewById(R.id.tv_count).getVisibility());

        Order fresh = new Order();
        fresh.orderNo = "ZS20240501000010";
        fresh.type = 20;
        fresh.userId = 2001;
        fresh.startAddress = "汉口路10号";
        fresh.startLat = 31.2340;
        fresh.startLng = 121.4780;
        fresh.endLat = 31.2300;
        fresh.endLng = 121.4700;
        server.addOrder(fresh);
        // published after the list was loaded
        fresh.orderTime = time(System.currentTimeMillis() + 60000);
        // the poll runs on a java.util.Timer, which no looper drives: its task is run as at 60 s
        Field poll = SearchOrderActivity.class.getDeclaredField("task");
        // The Timer task is read by the field name task, so renaming that field breaks this lookup
        // with NoSuchFieldException; setAccessible lets reflection read it whatever its access
        // modifier.
        poll.setAccessible(true);
        ((TimerTask) poll.get(search)).run();
        waitFor(() -> text(search, R.id.tv_new_count).equals("发现1条新运单，刷新查看详情"));
        // The banner announces the new order, but it reaches the list only after a refresh.
        assertNull(row(orders(search), "汉口路10号"));
        click(search.findViewById(R.id.tv_refresh));
        waitFor(() -> row(orders(search), "汉口路10号") != null);
    }

    @Test
    public void orderDetailFromTheListShowsTheOrderAndTakesIt() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        click(row(orders(search), "南京东路100号").findViewById(R.id.lay_address));
        OrderDetailActivity detail = next(search, OrderDetailActivity.class);
        // The reward text serves as the sign that the detail has loaded before the other fields
        // are checked.
        waitFor(() -> text(detail, R.id.tv_reward).equals("¥15.00"));
        assertEquals("专送单详情", text(detail, R.id.toolbar_title));
        assertEquals("南京西路1266号", text(detail, R.id.tv_end_address));
        assertEquals("文件-小件-1.5公斤", text(detail, R.id.tv_route_type));

        // Taking from the detail closes it with RESULT_OK, closes the order on the server and
        // creates exactly one task.
        click(detail.findViewById(R.id.tv_take));
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.order("ZS20240501000001").open);
        assertEquals(1, server.tasks(RIDER).size());
    }

    @Test
    public void takeAnOrderFromTheListMakesATaskAndDropsTheRow() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        take(search, "南京东路100号");
        waitFor(() -> server.tasks(RIDER).size() == 1);
        assertEquals("ZS20240501000001", server.tasks(RIDER).get(0).orderNo);
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> row(orders(search), "南京东路100号") == null);
        // The counter shows the rider's one task once the taken row has left the list.
        assertEquals("1", text(search, R.id.tv_count));
        // the list is rebuilt after the take, with still one divider
        assertEquals(1, orders(search).getItemDecorationCount());
    }

    @Test
    public void stopWorkEndsTheShift() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        click(search.findViewById(R.id.toolbar_right_menu));
        // Confirming the stop dialog finishes order search and sets angelStatus back to 0.
        clickInDialog(R.id.tv_confirm);
        waitFor(search::isFinishing);
        assertEquals(0, server.account(RIDER).angelStatus);
    }

    @Test
    public void locationReachesTitleScreensAndTrack() throws Exception {
        signIn();
        MainActivity home = home();
        // the location service's first fix came before the sign-in: the next two are sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Advancing 60 s delivers two fixes; the first carries the Shanghai city name and city
        // code shown here.
        waitFor(() -> "上海市".equals(text(home, R.id.tv_title)));
        waitFor(() -> server.account(RIDER).track.size() == 2);
        assertEquals("310100", server.account(RIDER).cityCode);
        working();
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        // Order search is built directly after working() so that it picks up the location changes
        // that follow.
        waitFor(() -> rows(orders(search)) == 6);

        // Comma-separated fix: the test reads the first field back as lat, the fourth as the home
        // title and the last as the account address.
        System.setProperty("stub.location", "22.5431,114.0579,广东省,深圳市,福田区,440300,深圳市福田区福中三路");
        try {
            // Each further 30 s advance adds exactly one track point here, taking the count from 2
            // to 3 and then to 4.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            waitFor(() -> "深圳市".equals(text(home, R.id.tv_title)));
            waitFor(() -> server.account(RIDER).track.size() == 3);
            assertEquals(22.5431, server.account(RIDER).lat, 1e-6);
            assertEquals("深圳市福田区福中三路", server.account(RIDER).address);
            // order search follows the rider: nothing near Shenzhen
            waitFor(() -> rows(orders(search)) == 0);
            // a fix whose city code could not be resolved still reaches home and the track
            System.setProperty("stub.location", "22.5431,114.0579,广东省,深圳市,福田区,,深圳市福田区福中三路");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            waitFor(() -> server.account(RIDER).track.size() == 4);
        } finally {
            // Cleared in finally so that a failed assertion does not leave the Shenzhen fix in
            // place for other tests.
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void orderPicturesOpenThePhotoViewer() throws Exception {
        signIn();
        working();
        ArrayList<String> pics = new ArrayList<>();
        pics.add(server.baseUrl() + "files/photo1.png");
        pics.add(server.baseUrl() + "files/photo2.png");
        // The pictures are set before the detail opens, so its first load already includes both.
        server.order("ZS20240501000001").pics = pics;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_no", "ZS20240501000001").putExtra("orderType", 20);
        // Opened with the order_no and orderType extras instead of from the list, so no search
        // screen is needed.
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        RecyclerView goods = detail.findViewById(R.id.recycler_goods);
        waitFor(() -> rows(goods) == 2);
        // Clicking the second picture opens the viewer at position 2 of a total of 2.
        click(goods.getChildAt(1));
        PhotoViewActivity viewer = next(detail, PhotoViewActivity.class);
        assertEquals("2", text(viewer, R.id.tv_selector));
        assertEquals("2", text(viewer, R.id.tv_total));
    }

    // ---- rules and error paths

    @Test
    public void startWorkIsGuardedByRealNameThenByHavingAVehicle() throws Exception {
        signInAs("13800000001");
        MainActivity home = home();
        assertEquals("实名认证", text(home, R.id.tv_status));
        click(home.findViewById(R.id.lay_switch));
        // Without identity verification the first guard stops start-work before any vehicle check.
        assertEquals("天使认证成功后才能开工接单，", dialogText(R.id.tv_title));

        // identityStatus 1 passes the first guard; a freshly built home is needed to load the
        // changed account.
        server.account("13800000001").identityStatus = 1;
        MainActivity verified = home();
        click(verified.findViewById(R.id.lay_switch));
        assertEquals("请先去添加车辆", dialogText(R.id.tv_title));
        clickInDialog(R.id.tv_confirm);
        // Confirming starts an activity for result with the tag add, and the account stays off
        // work.
        assertEquals("add", shadowOf(verified).getNextStartedActivityForResult().intent.getStringExtra("tag"));
        assertEquals(0, server.account("13800000001").angelStatus);
    }

    @Test
    public void overweightOrderAsksWithTheLimitBeforeTaking() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        take(search, "北京东路500号");
        // Taking is asynchronous, so the test waits until a dialog exists and is showing before
        // reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The message must mention 30, the limit of vehicle 3001 set by working().
        assertTrue(dialogText(R.id.tv_message).contains("30"));
        clickInDialog(R.id.tv_cancel);
        // Cancelling leaves the order open; only the second take, once confirmed, closes it.
        assertTrue(server.order("ZS20240501000004").open);

        take(search, "北京东路500号");
        // A dialog already exists from the first attempt, so only isShowing is polled here.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> !server.order("ZS20240501000004").open);
    }

    @Test
    public void depositShortOfTheOrderOffersTheTopUp() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        take(search, "河南中路88号");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Both the balance and the needed deposit read 500.00 in the dialog, while the top-up
        // screen receives the tag 50000.
        assertTrue(dialogText(R.id.tv_balance).contains("500.00"));
        assertTrue(dialogText(R.id.tv_need_deposit).contains("500.00"));
        clickInDialog(R.id.tv_confirm);
        DepositRechargeActivity topUp = next(search, DepositRechargeActivity.class);
        assertEquals("50000", topUp.getIntent().getStringExtra("tag"));
        assertFalse(topUp.isFinishing());
        // Offering the top-up neither closes the order nor creates a task.
        assertTrue(server.order("ZS20240501000003").open);
        assertEquals(0, server.tasks(RIDER).size());
    }

    @Test
    public void anOrderTakenMeanwhileSaysSoAndLeavesTheList() throws Exception {
        signIn();
        SearchOrderActivity search = searchOrder();
        // The order is closed on the server after the list has loaded, so its row is still there
        // to be taken.
        server.order("ZS20240501000001").open = false;
        take(search, "南京东路100号");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming this dialog removes the stale row, and no task is created.
        assertEquals("很抱歉，您慢了一步", dialogText(R.id.tv_title));
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> row(orders(search), "南京东路100号") == null);
        assertEquals(0, server.tasks(RIDER).size());
    }

    @Test
    public void stopWorkWithUnfinishedTasksSendsToThem() throws Exception {
        signIn();
        // A task left at status 20 counts as unfinished, so stopping work is refused.
        task(server, "ZS20240501000002", 20);
        SearchOrderActivity search = searchOrder();
        waitFor(() -> "1".equals(text(search, R.id.tv_count)));
        click(search.findViewById(R.id.toolbar_right_menu));
        assertEquals("您还有任务未完成", dialogText(R.id.tv_title));
        clickInDialog(R.id.tv_confirm);
        // Confirming opens the rider's task list, and the account remains at work.
        next(search, MineTaskActivity.class);
        assertEquals(1, server.account(RIDER).angelStatus);
    }
}
