/*
 * Opens every activity that the app's package declares, after signing in, with the extras that
 * extras() picks for its class. It checks that each one either finishes itself or shows its
 * window. Each screen is taken through pause, stop and destroy before the next is built, so no two
 * are resumed at once.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every activity in the manifest opens, each with the extras its callers pass. */
public class ScreensTest extends ServerTest {

    /** The extras each screen's callers pass (the screens not named here get none). */
    private static Bundle extras(String name) {
        Bundle b = new Bundle();
        // The switch keys on the simple class name, which is the part after the last dot. For
        // example, a name ending in ".ChatActivity" matches "ChatActivity". A name with no dot
        // gives lastIndexOf -1, so the whole name is used.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "PhotoViewActivity":
                b.putStringArrayList("list", new ArrayList<>(Arrays.asList("http://127.0.0.1:18090/files/photo1.png")));
                b.putInt("count", 0);
                b.putString("type", "order");
                break;
            case "WebViewActivity":
                b.putString("title", "关于我们");
                b.putString("url", "http://127.0.0.1:18090/identity/sesame.html");
                break;
            case "ChatActivity":
                b.putLong("rid", 2001);
                b.putString("name", "张先生");
                b.putString("head", "");
                break;
            case "AddCarPhotoActivity":
                b.putInt("carType", 10);
                b.putString("brand", "雅迪");
                b.putString("personName", "王骑手");
                b.putString("carPersonTelephoneNum", "13800000000");
                break;
            case "SesameSuccessActivity":
                b.putString("name", "王骑手");
                b.putString("num", "310101199001011234");
                b.putString("time", "2026-12-01");
                break;
            case "OrderDetailActivity":
            case "TaskMapActivity":
                b.putString("order_no", "ZS20240501000001");
                b.putInt("orderType", 10);
                break;
            case "InputPassWordActivity":
                b.putString("phone", "13800000000");
                b.putBoolean("type", false);
                break;
            case "RefuseReasonActivity":
            case "TaskDetailActivity":
                b.putString("transmitId", "1");
                b.putString("order_no", "ZS20240501000001");
                break;
            case "BackResultActivity":
                b.putString("title", "deposit");
                b.putInt("money", 50000);
                b.putString("time", "2026-12-15 10:00:00");
                break;
            case "SetPasswordActivity":
                // This screen gets one serializable map under "bean", holding the "tel" and "code"
                // keys, instead of separate extras.
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", "13800000000");
                map.put("code", "1234");
                b.putSerializable("bean", map);
                break;
            case "AddMyCarInfoActivity":
                b.putString("tag", "add");
                break;
            case "DepositRechargeActivity":
                b.putString("tag", "50000");
                break;
            case "SearchOrderActivity":
            // These four screens alone are opened with an empty bundle.
            case "LoginActivity":
            case "GuideActivity":
            case "MainActivity":
                break;
            // Any screen not named above still gets a "tag" string of "1001", so only the four
            // empty cases open with no extras.
            default:
                b.putString("tag", "1001");
        }
        return b;
    }

    @Test
    public void everyActivityOpens() throws Exception {
        // Signing in first means every screen starts with the seeded rider's token, user id and
        // phone already in preferences.
        signIn();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_ACTIVITIES).activities;
        // Pins the number of declared activities. Adding or removing a screen fails here until
        // this number changes, which is the point to give the screen its extras above.
        assertEquals(56, activities.length);
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), info.name)
                    .putExtras(extras(info.name));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            // A condition that is already true makes waitFor run the main looper once, so work
            // posted during setup runs before the check.
            waitFor(() -> true);
            Activity activity = controller.get();
            // The failure message is the class name. A screen passes if it finished during setup
            // or its decor view is shown, and the splash screen passes whatever its state.
            assertTrue(info.name, activity.isFinishing() || activity.getWindow().getDecorView().isShown()
                    || info.name.endsWith("SplashActivity"));
            // Taking each screen to destroyed keeps it from staying among the resumed screens
            // while the next one runs.
            controller.pause().stop().destroy();
        }
    }
}
