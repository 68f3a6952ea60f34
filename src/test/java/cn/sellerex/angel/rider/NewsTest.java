/*
 * Exercises the rider's messages against the test server: unread badges on home and on the news
 * screen, marking everything read, and the paged notice list with refresh, open and delete. It
 * also covers how push notifications play the alert and where an opened one leads. The static
 * helpers start the app signed in and move between screens in the order the system would. They
 * pause the caller, build the screen from the intent the caller recorded, and on the way back tear
 * down the child before resuming the parent. The helpers are package-visible so other tests can
 * reuse them. Tests add messages straight into the server's store under its lock, then assert on
 * both screen text and the server's read and deleted flags.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.SplashActivity;
import cn.sellerex.angel.rider.ui.activities.news.NewsActivity;
import cn.sellerex.angel.rider.ui.activities.news.NewsListActivity;
import cn.sellerex.angel.rider.ui.activities.order.SearchOrderActivity;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;
import server.Model.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: unread counts, the notice/express lists, and push. */
public class NewsTest extends ServerTest {
    /**
     * The seeded rider whose messages every test reads and adds to.
     */
    static final String TEL = "13800000000";

    // ---- helpers shared with ChatTest

    /** The app started with the seeded rider signed in: home, with the user info it caches. */
    static ActivityController<MainActivity> home(ServerTest test) throws Exception {
        // Signing in first makes the splash screen's next intent the home screen, which is built
        // below.
        test.signIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, nextIntent(splash)).setup();
        // Home fetches the user asynchronously, so callers can rely on AppUtil's cached user once
        // this returns.
        waitFor(() -> AppUtil.getUserBean() != null);
        return home;
    }

    /** The intent of the screen started last, or null. */
    static Intent nextIntent(Activity activity) {
        // Consumes the recorded intent, so each started screen is read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen `from` started, opened the way the system does: `from` pauses first. */
    static <T extends Activity> ActivityController<T> openFrom(ActivityController<?> from, Class<T> cls) {
        Intent intent = nextIntent(from.get());
        // Fails early if the click started some other screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Pausing the caller before building the child matches the system's order, so the caller's
        // onResume runs again when back() resumes it.
        from.pause();
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Back from `child` to `parent`. */
    static void back(ActivityController<?> child, ActivityController<?> parent) {
        // The child is fully torn down before the parent resumes, so the parent's resume-time
        // reload sees whatever the child changed on the server.
        child.pause().stop().destroy();
        parent.resume();
    }

    static int count(JRecyclerView list) {
        // Counts adapter items, which include any footer row, not only data rows.
        return list.getRecyclerView().getAdapter().getItemCount();
    }

    /** The pull gesture on a JRecyclerView. */
    static void pull(JRecyclerView list) {
        SwipeRefreshLayout swipe = list.findViewById(R.id.j_swipe_refresh);
        // Calls the refresh listener directly through SwipeRefreshLayout's private mListener
        // field. This breaks if that field is renamed.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private News news(String id) {
        // A linear search that returns null for an unknown id, so a caller's .read then throws
        // instead of failing an assertion.
        for (News n : server.messages(TEL)) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    private void addNews(String id, int type, String title, String date) {
        News n = new News();
        n.id = id;
        n.userId = server.account(TEL).id;
        n.type = type;
        n.format = 20;
        n.title = title;
        n.summary = title;
        n.date = date;
        // Added under the store's lock so the list is not changed while a server thread that holds
        // the same lock reads it.
        synchronized (server.store()) {
            server.store().news.add(n);
        }
    }

    /** The device plays the alert sound (Robolectric's player knows no media by itself). */
    private static void playableSounds() {
        // Every data source gets default media info, so the app's alert sound can be prepared and
        // played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * ttype picks the push kind the app reacts to, and order_no is what an opened push hands to
     * the order search.
     */
    private static Map<String, String> push(String ttype) {
        Map<String, String> extra = new HashMap<>();
        extra.put("ttype", ttype);
        extra.put("order_no", "ZS20240501000001");
        return extra;
    }

    // ---- jobs

    @Test
    public void unreadCountsOnHomeAndNewsThenAllRead() throws Exception {
        ActivityController<MainActivity> home = home(this);
        View redPoint = home.get().findViewById(R.id.iv_red_point);
        // The seeded unread messages turn on home's red dot once home has fetched them.
        waitFor(() -> redPoint.getVisibility() == View.VISIBLE);

        click(home.get().findViewById(R.id.iv_news));
        ActivityController<NewsActivity> news = openFrom(home, NewsActivity.class);
        TextView notice = news.get().findViewById(R.id.tv_notice_num);
        TextView express = news.get().findViewById(R.id.tv_express_num);
        // Expects the seeded counts: one unread notice and two unread express messages.
        waitFor(() -> notice.getText().toString().equals("1") && express.getText().toString().equals("2"));

        click(news.get().findViewById(R.id.toolbar_right_menu));
        // The toolbar action marks everything read. The badges are hidden rather than set to zero,
        // and the server flags are checked next.
        waitFor(() -> notice.getVisibility() == View.GONE && express.getVisibility() == View.GONE);
        for (News n : server.messages(TEL)) {
            assertTrue(n.id, n.read);
        }
        back(news, home);
        // Home checks for unread messages again on resume, so the dot clears after returning.
        waitFor(() -> redPoint.getVisibility() == View.GONE);
    }

    @Test
    public void noticeListPagesOpensReadAndLongPressDeletes() throws Exception {
        // Eleven extra notices with rising timestamps, so together with the seeded notices the
        // list needs a second page.
        for (int i = 1; i <= 11; i++) {
            addNews("P" + i, 10, "通知" + i, String.format("2024-03-%02d 09:00:00", i));
        }
        ActivityController<MainActivity> home = home(this);
        click(home.get().findViewById(R.id.iv_news));
        ActivityController<NewsActivity> news = openFrom(home, NewsActivity.class);
        click(news.get().findViewById(R.id.lay_notice));
        // Opening the notice section marks notices read on the server before the list screen is
        // built.
        waitFor(() -> news("P1").read);
        ActivityController<NewsListActivity> list = openFrom(news, NewsListActivity.class);
        JRecyclerView rows = list.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(rows) == 10 + 1);                   // page 1 and the footer
        // Asks for the next page through the private listener field, because scrolling is not
        // simulated here.
        ReflectionHelpers.<JRecyclerView.JRecyclerViewListener>getField(rows, "mListener").onLoadMore();
        // All 13 notices now show, 10 from page 1 and 3 from page 2, plus the footer.
        waitFor(() -> count(rows) == 13 + 1);

        addNews("NEW", 10, "新通知", "2024-06-01 09:00:00");
        // A refresh reloads from page 1, so the newest notice comes first.
        pull(rows);
        waitFor(() -> text(row(rows.getRecyclerView(), 0), R.id.tv_title).equals("新通知"));
        assertEquals("系统通知", text(row(rows.getRecyclerView(), 1), R.id.tv_title));
        // A long press asks for confirmation. Confirming deletes N1 on the server, and the next
        // notice moves up to row 1.
        assertTrue(row(rows.getRecyclerView(), 1).performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor(() -> text(row(rows.getRecyclerView(), 1), R.id.tv_title).equals("实名认证未通过"));
        assertTrue(news("N1").deleted);

        // Still unread because it was added after the section was opened. Opening its row marks it
        // read.
        assertFalse(news("NEW").read);
        click(row(rows.getRecyclerView(), 0));
        waitFor(() -> news("NEW").read);
    }

    @Test
    public void newOrderPushAlertsAndOpeningItShowsOrderSearch() throws Exception {
        // angelStatus 1 puts the rider at work, which the switch text below confirms.
        server.account(TEL).angelStatus = 1;
        playableSounds();
        PushServiceFactory.getCloudPushService().bindAccount(TEL, null);
        ActivityController<MainActivity> home = home(this);
        TextView work = home.get().findViewById(R.id.tv_switch);
        // Waits for home to load the work state, since routing of an opened push depends on it.
        waitFor(() -> work.getText().toString().equals("找运单"));

        // Type 20 is an alerting kind, so receiving it starts home's alert player.
        assertTrue(PushServiceFactory.sendNotification(RuntimeEnvironment.getApplication(), TEL, "新运单", "附近有新运单", push("20")));
        idle();
        assertTrue(MainActivity.mediaPlayer.isPlaying());

        // Simulates tapping the notification. The app answers by starting MainActivity with the
        // push extras.
        MessageReceiver.openNotification(RuntimeEnvironment.getApplication(), "新运单", "附近有新运单", push("20"));
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Hands that intent to the existing home, which forwards a rider at work to the order
        // search with the order number as its tag.
        home.newIntent(opened);
        Intent search = nextIntent(home.get());
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("ZS20240501000001", search.getStringExtra("tag"));
    }

    // ---- rules

    /** Only types 20/50/150 alert; an opened push leads to the order search only while at work. */
    @Test
    public void otherPushTypesStaySilentAndOpeningOffWorkStaysHome() throws Exception {
        // angelStatus is left unchanged here, so the rider is off work, as the switch text shows.
        playableSounds();
        PushServiceFactory.getCloudPushService().bindAccount(TEL, null);
        ActivityController<MainActivity> home = home(this);
        TextView work = home.get().findViewById(R.id.tv_switch);
        waitFor(() -> work.getText().toString().equals("点击开工"));

        // Type 30 is not an alerting kind, so the player stays idle.
        PushServiceFactory.sendNotification(RuntimeEnvironment.getApplication(), TEL, "消息", "提现结果", push("30"));
        idle();
        assertFalse(MainActivity.mediaPlayer.isPlaying());

        MessageReceiver.openNotification(RuntimeEnvironment.getApplication(), "新运单", "附近有新运单", push("50"));
        idle();
        home.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Off work, the opened type 50 push starts no screen from home.
        assertNull(nextIntent(home.get()));

        PushServiceFactory.sendNotification(RuntimeEnvironment.getApplication(), TEL, "新运单", "附近有新运单", push("150"));
        idle();
        // Type 150 alerts even while the rider is off work.
        assertTrue(MainActivity.mediaPlayer.isPlaying());
    }
}
