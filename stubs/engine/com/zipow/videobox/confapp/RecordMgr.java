/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

public class RecordMgr {
    public boolean canStart = true, canControl = true, inProgress, paused, beingRecorded, onCloud;

    public boolean canStartCMR() {
        return canStart;
    }

    public boolean canControlCMR() {
        return canControl;
    }

    public boolean startCMR() {
        if (inProgress) {
            return false;
        }
        inProgress = true;
        paused = false;
        return true;
    }

    public boolean stopRecord(boolean cmr) {
        if (!cmr) {
            return false;
        }
        inProgress = false;
        paused = false;
        return true;
    }

    public boolean pauseCMR() {
        if (!inProgress || paused) {
            return false;
        }
        paused = true;
        return true;
    }

    public boolean resumeCMR() {
        if (!paused) {
            return false;
        }
        paused = false;
        return true;
    }

    public boolean isCMRInProgress() {
        return inProgress;
    }

    public boolean isCMRPaused() {
        return paused;
    }

    public boolean theMeetingisBeingRecording() {
        return beingRecorded || inProgress;
    }

    public boolean recordingMeetingOnCloud() {
        return onCloud || inProgress;
    }
}
