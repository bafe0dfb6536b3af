/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp.qa;

import java.util.HashMap;
import java.util.Map;

public class ZoomQAComponent {
    public final Map<Long, ZoomQABuddy> buddies = new HashMap<>();
    public boolean webinarAttendee;

    public boolean isWebinarAttendee() {
        return webinarAttendee;
    }

    public String getUserJIDByNodeID(long nodeId) {
        ZoomQABuddy buddy = buddies.get(nodeId);
        return buddy == null ? null : buddy.getJID();
    }
}
