/*
 * Drives the launcher screen and each screen it starts in turn, then prints the visible texts of
 * the last one and checks that it is the login screen. start() opens every started intent with
 * Robolectric. While a screen stays open and has started nothing, idleFor runs its looper for ten
 * simulated seconds so that delayed work can start the next screen. collect walks the view tree to
 * gather the texts.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.sellerex.angel.rider.ui.activities.SplashActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would (README: mvn -B test -Dtest=RunApp): the launcher, then each
 * screen it opens, with the guide's own timer left to run; prints the screen it lands on.
 */
public class RunApp extends ServerTest {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // getNextStartedActivity takes the pending intent, and idleFor only peeks at one. So when
        // idleFor reports a start, the body does nothing and the next test of the condition takes
        // that intent. The loop ends only when no intent is pending and the screen has either
        // finished or started nothing within ten seconds.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                || !activity.isFinishing() && idleFor(activity)) {
            // An intent with no component is passed over, and the current screen stays the one
            // inspected.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Landed on " + activity.getClass().getSimpleName() + ":" + texts);
        assertEquals(LoginActivity.class, activity.getClass());
    }

    /** Lets 10 s pass on the screen; true when it opened another in that time. */
    private static boolean idleFor(Activity activity) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(activity).peekNextStartedActivity() != null;
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test instead of ending the loop.
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped along with its whole subtree, so only texts that are shown get
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
