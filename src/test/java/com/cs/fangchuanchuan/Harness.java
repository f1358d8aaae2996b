package com.cs.fangchuanchuan;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the replacement server, started once and set as api.host, and a wait that
 * runs the main looper while requests run on their own threads.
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

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(10);
        }
    }
}
