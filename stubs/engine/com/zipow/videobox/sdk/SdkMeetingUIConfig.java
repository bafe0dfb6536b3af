/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.sdk;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomUIDelegate;

public class SdkMeetingUIConfig {
    private static final SdkMeetingUIConfig instance = new SdkMeetingUIConfig();
    /** The video pages switched to, in order. */
    public final List<Integer> switchedPages = new ArrayList<>();
    public ZoomUIDelegate delegate;
    public boolean hideReactions, hideDisconnectAudio, hideChangeToAttendee, hidePromoteToPanelist;
    public boolean minimizeMeetingEnabled, freeMeetingUpgradeTipsDisabled;

    public static SdkMeetingUIConfig getInstance() {
        return instance;
    }

    public void switchVideoPage(int page) {
        switchedPages.add(page);
    }

    public void setZoomUIDelegate(ZoomUIDelegate delegate) {
        this.delegate = delegate;
    }

    public void setHideReactions(boolean hide) {
        hideReactions = hide;
    }

    public void setHideDisconnectAudio(boolean hide) {
        hideDisconnectAudio = hide;
    }

    public void setHideChangeToAttendee(boolean hide) {
        hideChangeToAttendee = hide;
    }

    public void setHidePromoteToPanelist(boolean hide) {
        hidePromoteToPanelist = hide;
    }

    public void setMinimizeMeetingEnabled(boolean enabled) {
        minimizeMeetingEnabled = enabled;
    }

    public void setFreeMeetingUpgradeTipsDisabled(boolean disabled) {
        freeMeetingUpgradeTipsDisabled = disabled;
    }
}
