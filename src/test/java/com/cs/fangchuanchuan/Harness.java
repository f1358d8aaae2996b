package com.cs.fangchuanchuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cs.fangchuanchuan.util.SharedPreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the replacement server, started once and set as api.host; a wait that runs
 * the main looper (and its clock) while requests run on their own threads; and the screen that
 * the app opens next.
 */
public final class Harness {
    private static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("api.host", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            run(10);
        }
    }

    /** Runs the main looper for about this long, its clock with it. */
    public static void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until a toast with this text has shown. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Waits for the next screen the app starts, checks its class and starts it. */
    public static <T extends Activity> T follow(Class<T> screen) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** A user with this mobile and password on the server, logged in on the device. */
    public static Store.User signIn(String mobile) throws Exception {
        Store store = server().store;
        synchronized (store) {
            Store.User user = store.user(mobile);
            if (user == null) {
                user = store.addUser(mobile);
                store.setPassword(user, "secret1");
            }
            SharedPreferencesManager.setValue("fangchuanchuantoken", store.issueToken(user));
            return user;
        }
    }
}
