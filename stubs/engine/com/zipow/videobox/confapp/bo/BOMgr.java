/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp.bo;

public class BOMgr {
    public boolean inBOMeeting;

    public boolean isInBOMeeting() {
        return inBOMeeting;
    }
}
