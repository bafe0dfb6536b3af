/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.mainboard;

public class Mainboard {
    /** Null until the meeting process is up. */
    public static Mainboard mainboard;
    public boolean sdkConfAppCreated = true;

    public static Mainboard getMainboard() {
        return mainboard;
    }

    public boolean isSDKConfAppCreated() {
        return sdkConfAppCreated;
    }
}
