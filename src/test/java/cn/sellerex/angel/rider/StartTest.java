/*
 * Drives the launcher under Robolectric and checks where it sends the rider. A fresh install goes
 * to the guide, whose button leads to login and clears the first-start flag. A signed-in rider
 * lands on home. Each call to start() builds a new SplashActivity, so the second start in the
 * first test reads the flag the guide stored.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sellerex.angel.rider.ui.activities.GuideActivity;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.SplashActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.util.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes the app's start: guide on the first start, then login or home. */
public class StartTest extends ServerTest {

    /** Starts the launcher and returns the screen it hands over to. */
    static Intent start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The launcher is expected to finish at once. The screen it hands over to is read from the
        // shadow's record of started activities.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideWhoseButtonLeadsToLogin() {
        Intent next = start();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.bt_next).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with true as its default. Reading false here shows the guide's button
        // wrote it.
        assertFalse(PreferencesHelper.getBooleanData("first", true));
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void startWithTokenLandsOnHome() {
        signIn();
        Intent next = start();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
    }
}
