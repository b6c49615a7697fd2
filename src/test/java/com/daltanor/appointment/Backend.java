package com.daltanor.appointment;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.Server;

/** The backend replacement for the tests: one server per class loader, and a wait for the answers. */
public final class Backend {

    private static Server server;

    private Backend() {
    }

    /** Starts the server on a free loopback port once and points the app's base URL at it. */
    public static Server start() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        System.setProperty("appointment.base.url", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds: the app's answers arrive on it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            Thread.sleep(10);
        }
    }
}
