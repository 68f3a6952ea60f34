package cn.sellerex.angel.rider;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.sellerex.angel.rider.service.LocationService;
import cn.sellerex.angel.rider.socket.JWebSocketClientService;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the stand-in backend (stubs/server) runs in-process on the ports the app's
 * config.xml names, with its seed state, for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(18090, 18091);
        // Robolectric hands bindService no binder of its own: give it the real services'
        bindReal(LocationService.class);
        bindReal(JWebSocketClientService.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void bindReal(Class<? extends Service> service) {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, bind.getComponent(), Robolectric.buildService(service, bind).create().get().onBind(bind));
    }

    /** The seeded rider signed in, as a finished login leaves the app: returns the token. */
    protected String signIn() {
        String token = "token-13800000000";
        server.account("13800000000").token = token;
        PreferencesHelper.setInfo("first", false);
        PreferencesHelper.setInfo("access_token", token);
        PreferencesHelper.setInfo("user_id", server.account("13800000000").id);
        PreferencesHelper.setInfo("mine_phone", "13800000000");
        return token;
    }

    /** Runs the main looper until the condition holds: server answers arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
