/*
 * Checks that screens which register broadcast receivers do not collect duplicates across a stop
 * and restart, and that destroying each screen unregisters every one of them. A receiver is
 * credited to a screen only when its class is nested in that screen's class.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Activity;

import com.cs.fangchuanchuan.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Screens that register their receivers in onStart register them once, so onDestroy releases them all. */
@RunWith(RobolectricTestRunner.class)
public class FinishReceiverTest {

    /**
     * Counts the application's registered receivers whose class name starts with the screen's name
     * plus "$", so only inner and anonymous classes of that screen are counted.
     */
    private static int registered(Class<?> screen) {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (w.broadcastReceiver.getClass().getName().startsWith(screen.getName() + "$")) n++;
        return n;
    }

    @Test
    public void receiversSurviveARestartOnceAndGoWithTheScreen() throws Exception {
        Harness.signIn("13700000090");
        Class<?>[] screens = {LoginActivity.class, ForgetPasswordActivity.class, SettingActivity.class, MainActivity.class,
                RentHouseDetailActivity.class, MustSeeHouseActivity.class, MessageDetailActivity.class, HomepageSearchResultActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) screen).setup();
            // The full pause, stop, restart and resume cycle runs onStart a second time, which is
            // where a second registration would appear.
            c.pause().stop().restart().resume();
            // MainActivity is expected to hold seven such receivers and every other screen exactly
            // one; the simple name labels any failing assertion.
            assertEquals(screen.getSimpleName(), screen == MainActivity.class ? 7 : 1, registered(screen));
            c.pause().stop().destroy();
            // After destroy, none of the screen's receivers may remain registered.
            assertEquals(screen.getSimpleName(), 0, registered(screen));
        }
    }
}
