/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.sdk;

public class SDKMeetingSettings {
    private static final SDKMeetingSettings instance = new SDKMeetingSettings();
    public boolean switchVideoLayoutByUserCount;
    public int switchVideoLayoutUserCountThreshold;

    public static SDKMeetingSettings getInstance() {
        return instance;
    }

    public boolean isSwitchVideoLayoutByUserCountEnabled() {
        return switchVideoLayoutByUserCount;
    }

    public void setSwitchVideoLayoutByUserCountEnabled(boolean enabled) {
        switchVideoLayoutByUserCount = enabled;
    }

    public int getSwitchVideoLayoutUserCountThreshold() {
        return switchVideoLayoutUserCountThreshold;
    }

    public void setSwitchVideoLayoutUserCountThreshold(int threshold) {
        switchVideoLayoutUserCountThreshold = threshold;
    }
}
