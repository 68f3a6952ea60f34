/*
 * Base class of the Robolectric tests. Before each test it clears two static caches, starts
 * StubServer on its fixed HTTP and WebSocket ports, grants the runtime permissions and registers
 * real binders for the location and WebSocket services. After each test it stops the server and
 * clears the caches again. Subclasses sign in by writing preferences, then drive the main looper
 * with idle, waitFor and settle while server answers arrive on other threads. Screens opened by
 * open() are kept in CONTROLLERS so that resume() and recreate() can take them through further
 * lifecycle steps.
 */
package cn.sellerex.angel.rider;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.service.LocationService;
import cn.sellerex.angel.rider.socket.JWebSocketClientService;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import server.Model.Account;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the stand-in backend (stubs/server) runs in-process on the ports the app's
 * config.xml names, with its seed state, for each test. The app holds its runtime permissions, as
 * once the user has granted them, so the location service sends fixes from the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** A 1x1 PNG: what the camera or the gallery hands over. */
    protected static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The screens opened by the helpers, to take them through pause and resume. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /**
     * Replaced for each test by startServer. signInAs and settle read its accounts and lastRequest
     * for that run.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The caches are cleared before the test as well as after it, so entries left by any
        // earlier test, including one not based on this class, are gone before this test's screens
        // open.
        forgetStatics();
        server = StubServer.start(StubServer.HTTP_PORT, StubServer.WS_PORT);
        // the manifest's runtime permissions, before the location service asks for its own
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Robolectric hands bindService no binder of its own: give it the real services'
        bindReal(LocationService.class);
        // Both binders are registered before any screen can bind. Robolectric creates each service
        // here only to obtain the binder that its onBind returns.
        bindReal(JWebSocketClientService.class);
    }

    @After
    public void stopServer() {
        // The server is stopped even when the test has failed, because @After methods always run.
        server.stop();
        forgetStatics();
    }

    private static void bindReal(Class<? extends Service> service) {
        // The registration is keyed on this intent, which names the service class as its
        // component.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, bind.getComponent(), Robolectric.buildService(service, bind).create().get().onBind(bind));
    }

    /**
     * Screens of other tests that were never paused stay in BaseActivity's list of resumed screens
     * and would get this test's location fixes (and send their requests with their own, stale
     * token, whose expiry signs this test out). FileProvider keeps the cache folder of the first
     * test that used it, where each test has its own.
     */
    private static void forgetStatics() {
        // Both fields are reached by name through reflection. Renaming sResumedActivities in
        // BaseActivity, or sCache in FileProvider, breaks every test at setup.
        ReflectionHelpers.<List<?>>getStaticField(BaseActivity.class, "sResumedActivities").clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** The seeded rider signed in, as a finished login leaves the app: returns the token. */
    protected String signIn() {
        // The number must be one of the server's seeded accounts. The token returned is "token-"
        // followed by that number.
        return signInAs("13800000000").token;
    }

    /** A seeded rider signed in, as a finished login leaves the app. */
    protected Account signInAs(String tel) {
        Account a = server.account(tel);
        // The token is written to the server's account object and to the app's preferences, so
        // both sides hold the same value.
        a.token = "token-" + tel;
        PreferencesHelper.setInfo("first", false);
        PreferencesHelper.setInfo("access_token", a.token);
        PreferencesHelper.setInfo("user_id", a.id);
        PreferencesHelper.setInfo("mine_phone", tel);
        return a;
    }

    /** Runs the main looper until the app has sent no request for 300 ms (loads it starts by itself). */
    protected void settle() throws Exception {
        // Quiet is measured from server.lastRequest. The idle() after the wait handles answers
        // posted during the last pass. waitFor's ten-second limit still applies, so an app that
        // keeps sending requests less than 300 ms apart fails with "timed out".
        waitFor(() -> System.currentTimeMillis() - server.lastRequest > 300);
        idle();
    }

    /** Runs the main looper until the condition holds: server answers arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of real time, checked every 20 ms. Each pass runs due looper work before it
        // tests the condition, so a condition that already holds costs one idle().
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Reached only when the condition never held in time. An exception thrown by the condition
        // propagates instead.
        fail("timed out");
    }

    /** No position fix yet: the one the location service sent at its start is dropped (the next comes 30 s on). */
    protected static void noFixYet() throws Exception {
        // Waits until the first position has been stored on the application, then clears it, so
        // the test starts with no position.
        waitFor(() -> MyApplication.getInstance().getMap() != null);
        MyApplication.getInstance().setMap(null);
    }

    /** Runs what the main looper has due. */
    protected static void idle() {
        // Runs only tasks that are already due. It does not move the looper's clock, so tasks
        // posted with a delay keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- views

    /** A user's tap, and the main looper run after it (ButterKnife drops a click until then). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** A user's tap on a view of the screen: only on an enabled one. */
    protected static void click(Activity activity, int id) {
        // The view is looked up twice. A missing id fails with a NullPointerException before the
        // "disabled" message can show.
        assertTrue("disabled", activity.findViewById(id).isEnabled());
        click(activity.findViewById(id));
    }

    /**
     * Sets the text directly, so text watchers run but no key events or focus changes happen.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the id is not on the screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text contains text, else null. */
    protected static View find(View root, String text) {
        // Matches by substring and checks a view before its children, depth first, so the first
        // match in tree order wins. An empty text matches the first TextView reached.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        // The instanceof test in the loop condition stops the loop at once for a view that is not
        // a group.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list views under root, in their order. */
    protected static List<ListView> listViews(View root) {
        List<ListView> found = new ArrayList<>();
        // A ListView is added without searching its own children, so a list nested inside another
        // list is not returned.
        if (root instanceof ListView) {
            found.add((ListView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(listViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Lays the list out tall enough for all its rows and returns the row showing text, else null. */
    protected static View row(RecyclerView list, String text) {
        // Only rows that have been laid out are children of the list, which is why the tall layout
        // comes first. A row lying beyond 40000 px is still not found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Row i of a list, laid out tall enough to hold every row. */
    protected static View row(RecyclerView list, int i) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // index out of range fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void layOut(RecyclerView list) {
        // Both sizes are EXACTLY, 1080 wide by 40000 tall, so the list binds as many rows as fit
        // in that height, whatever its parent allows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    // ---- screens

    /**
     * The screen from started last, of class cls, with its request code. Robolectric lists each
     * started screen twice (all, and for result with code -1 if none), newest first: both are taken.
     */
    protected static ShadowActivity.IntentForResult forResult(Activity from, Class<?> cls) {
        // Takes the for-result entry, then drops the matching plain entry. The next call then sees
        // the screen started before this one.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", started);
        // Fully qualified names are compared, so a class with the same simple name in another
        // package fails.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The intent of the screen from started last, of class cls. */
    protected static Intent started(Activity from, Class<?> cls) {
        return forResult(from, cls).intent;
    }

    /** That screen, opened as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The started entries are consumed, so a second next() on the same screen reaches the
        // screen started before this one.
        return open(cls, started(from, cls));
    }

    /** Waits until from has started cls (after a server answer). */
    protected static void waitStarted(Activity from, Class<?> cls) throws Exception {
        // Peeks without taking, so next() can take the entry afterwards. Only the newest started
        // screen counts, so an older start of cls does not end the wait.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && cls.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
    }

    /** Waits until from has started cls and opens it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> cls) throws Exception {
        waitStarted(from, cls);
        return next(from, cls);
    }

    /** The screen of class cls opened with the intent (created, started, resumed). */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Keyed weakly by the activity, so an entry goes once no test holds the screen. Screens
        // built in other ways are not in the map, and resume or recreate on them throws a
        // NullPointerException.
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The user comes back to a screen opened by open() from another one. */
    protected static void resume(Activity activity) {
        // Pause followed by resume replays a return from another screen, and idle() then runs what
        // onResume posted.
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    /** The system drops a screen opened by open() while another app is in front, and makes it again from its saved state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        // The old activity is removed first because recreate makes the controller hold a new
        // instance, which is stored under its own key. Callers must use the returned activity from
        // then on.
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }
}
