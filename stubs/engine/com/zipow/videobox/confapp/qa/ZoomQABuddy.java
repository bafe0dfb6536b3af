/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp.qa;

public class ZoomQABuddy {
    public long nodeId;
    public String name;
    public String jid;
    /** 0 attendee (view-only), 1 panelist, 2 host. */
    public int role;
    public boolean offline, raisedHand, attendeeCanTalk;

    public ZoomQABuddy(long nodeId, String name, String jid, int role) {
        this.nodeId = nodeId;
        this.name = name;
        this.jid = jid;
        this.role = role;
    }

    public long getNodeID() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public String getJID() {
        return jid;
    }

    public int getRole() {
        return role;
    }

    public boolean isOfflineUser() {
        return offline;
    }

    public boolean getRaiseHandStatus() {
        return raisedHand;
    }

    public boolean isAttendeeCanTalk() {
        return attendeeCanTalk;
    }
}
