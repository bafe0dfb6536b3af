/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

import java.util.HashSet;
import java.util.Set;

public class SDKConfContext {
    /** Callers (class.method) that the SDK refuses. */
    public final Set<String> refusedCallers = new HashSet<>();

    public boolean isVaildCallForSDK(String callerName, int intervalMs) {
        return !refusedCallers.contains(callerName);
    }
}
