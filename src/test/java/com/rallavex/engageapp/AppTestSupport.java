package com.rallavex.engageapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.PortalStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the portal stand-in where the app's setting points, and runs the main looper. */
final class AppTestSupport {
    /**
     * Shared by every test in this sandbox and started at most once.
     */
    private static PortalStandIn portal;

    static App app() {
        return (App) App.getApplication();
    }

    static void startPortal() throws IOException {
        if (portal == null) {
            try {
                // The port is taken from ROOT_DOMAIN so the app's requests reach this server.
                portal = PortalStandIn.start(URI.create(app().ROOT_DOMAIN).getPort());
            } catch (BindException alreadyServing) {
                // started by a test in another sandbox of this run
            }
        }
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (posted work, animations, server replies) until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms looper time plus 10 ms real sleep. That is 10 s of
        // looper time and 2 s of wall time, which lets replies from other threads arrive.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Fails the test if the condition never held within those rounds.
        assertTrue(condition.getAsBoolean());
    }

    /** A press released inside the view, as a finger gives it. */
    static void press(View view) {
        // Both events use the same time and the point (1,1), which lies within the view's bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
