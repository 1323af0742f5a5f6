package com.evrinix.watermakercam;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.ui.AppPrefs;
import server.AppServer;

/** Starts the stand-in server once, points the app at it, and waits for the app's async replies. */
final class StandIn {
    private static String address;

    private StandIn() {
    }

    /** Before each test: the app talks to the stand-in and starts with no stored prefs. */
    static void use() throws Exception {
        if (address == null) {
            address = "http://127.0.0.1:" + AppServer.start(0).getAddress().getPort();
        }
        System.setProperty("watermakercam.server", address);
        AppPrefs.prefs.edit().clear().commit();
    }

    /** Runs the main looper until the condition holds (OkHttp replies arrive from its own threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
