/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.sdk;

import us.zoom.sdk.CustomizedMiniMeetingViewSize;

public class SdkMiniMeetingController {
    private static final SdkMiniMeetingController instance = new SdkMiniMeetingController();
    public boolean miniWindowHidden;
    public CustomizedMiniMeetingViewSize viewSize;

    public static SdkMiniMeetingController getInstance() {
        return instance;
    }

    public void hideMiniMeetingWindow() {
        miniWindowHidden = true;
    }

    public void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize size) {
        viewSize = size;
    }
}
