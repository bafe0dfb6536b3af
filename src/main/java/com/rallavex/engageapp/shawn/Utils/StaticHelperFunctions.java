package com.rallavex.engageapp.shawn.Utils;

import android.os.SystemClock;

public class StaticHelperFunctions {
    private static final long DOUBLE_CLICK_WINDOW_MS = 1000;
    private static int lastViewId;
    /**
     * One slot for the whole app, so a press on a different view starts the window again.
     */
    private static long lastClickTime;

    /**
     * True for a second press of the same view within a second of the one before it.
     */
    public static boolean isDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // Example: presses on the same view at 5000 and 5999 ms give true; at 5000 and 6000 ms
        // they give false.
        boolean isDouble = viewId == lastViewId && now - lastClickTime < DOUBLE_CLICK_WINDOW_MS;
        lastViewId = viewId;
        // These are updated even when the result is true, so each further quick press also counts
        // as a double.
        lastClickTime = now;
        return isDouble;
    }
}
