/*
 * Runs the app's launcher screen under Robolectric from a plain main method and reports where the
 * app ends up. main hands the nested Run test to JUnitCore. Run.start opens PortalStandIn on the
 * port of App's ROOT_DOMAIN and builds SplashScreenAct. It idles the main looper until the splash
 * screen starts another activity, then builds that activity from the started intent, idles again,
 * and prints its class name and visible texts. The portal is stopped in a finally block whatever
 * happens.
 */
package com.rallavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallavex.engageapp.App;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;

import portal.PortalStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, against the portal stand-in where the app's setting points,
 * and prints the screen it reaches and the texts on it. Run: see README.md.
 */
public class AppLauncher {
    public static void main(String[] args) {
        // Set before JUnitCore runs the test, so Robolectric sees it when it sets up its
        // environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit status is 0 only when the test passed, otherwise 1; the failure traces are printed
        // just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            // App.getApplication returns the instance saved in App.onCreate, which Robolectric
            // runs before the test body, so ROOT_DOMAIN is already read from resources.
            App app = (App) App.getApplication();
            // Only the port of ROOT_DOMAIN is used; a URI without an explicit port gives -1 here.
            PortalStandIn portal = PortalStandIn.start(URI.create(app.ROOT_DOMAIN).getPort());
            try {
                Activity screen = Robolectric.buildActivity(SplashScreenAct.class, new Intent()).setup().get();
                Intent next = null;
                // Each round advances the main looper 50 ms and sleeps 10 ms of real time. The
                // loop stops at the first started activity or after 100 rounds, about 5 s of
                // looper time.
                for (int i = 0; i < 100 && next == null; i++) {
                    idle();
                    next = shadowOf(screen).getNextStartedActivity();
                }
                if (next == null) {
                    System.out.println("stayed on the splash screen");
                    return;
                }
                // Robolectric records a started activity without launching it, so the next screen
                // is built here from the started intent, keeping its extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // A fixed 40 rounds, not a wait on a condition, give the next screen's calls and
                // animations time to settle before its texts are read.
                for (int i = 0; i < 40; i++) {
                    idle();
                }
                System.out.println("screen: " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView());
            } finally {
                portal.stop();
            }
        }

        private static void idle() throws InterruptedException {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        /**
         * Walks the view tree depth first and prints the text of each shown TextView with
         * non-empty text, indented two spaces; hidden or empty TextViews and other leaf views
         * print nothing.
         */
        private static void printTexts(View view) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
