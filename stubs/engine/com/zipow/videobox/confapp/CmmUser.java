/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

public class CmmUser {
    public long nodeId;
    public String screenName;
    public String zoomId;
    public String participantId;
    public String smallPicPath;
    public boolean host, coHost, boModerator, h323, pureCallIn, silentMode, raisedHand, viewOnly, viewOnlyCanTalk;
    public ConfAppProtos.CmmVideoStatus videoStatus;
    public ConfAppProtos.CmmAudioStatus audioStatus;

    public CmmUser(long nodeId, String screenName) {
        this.nodeId = nodeId;
        this.screenName = screenName;
        this.zoomId = "zoom-" + nodeId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getUserZoomID() {
        return zoomId;
    }

    public String getParticipantID() {
        return participantId;
    }

    public String getSmallPicPath() {
        return smallPicPath;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public boolean isHostCoHost() {
        return host || coHost;
    }

    public boolean isBOModerator() {
        return boModerator;
    }

    public boolean isH323User() {
        return h323;
    }

    public boolean isPureCallInUser() {
        return pureCallIn;
    }

    public boolean inSilentMode() {
        return silentMode;
    }

    public boolean getRaiseHandState() {
        return raisedHand;
    }

    public boolean isViewOnlyUser() {
        return viewOnly;
    }

    public boolean isViewOnlyUserCanTalk() {
        return viewOnlyCanTalk;
    }

    public ConfAppProtos.CmmVideoStatus getVideoStatusObj() {
        return videoStatus;
    }

    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        return audioStatus;
    }
}
