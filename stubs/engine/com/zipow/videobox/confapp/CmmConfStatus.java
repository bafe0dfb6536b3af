/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

public class CmmConfStatus {
    public long myNodeId;
    public int attendeeChatPriviledge = 1;
    public boolean startVideoDisabled;

    public boolean isMyself(long userId) {
        return userId == myNodeId;
    }

    public int getAttendeeChatPriviledge() {
        return attendeeChatPriviledge;
    }

    public boolean changeAttendeeChatPriviledge(int priviledge) {
        attendeeChatPriviledge = priviledge;
        return true;
    }

    public boolean isStartVideoDisabled() {
        return startVideoDisabled;
    }
}
