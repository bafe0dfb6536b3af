/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.sdk;

import us.zoom.sdk.InMeetingNotificationHandle;

public final class InMeetingNotificationRegistry {
    public static InMeetingNotificationHandle handle;

    public static void setHandle(InMeetingNotificationHandle h) {
        handle = h;
    }
}
