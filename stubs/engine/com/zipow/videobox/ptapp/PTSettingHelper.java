/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

import com.zipow.videobox.util.ZMPolicyDataHelper;

public class PTSettingHelper {
    public static boolean alwaysMuteMicWhenJoinVoIP, hideNoVideoUserInWallView, neverConfirmVideoPrivacy;
    /** Null until set: the query then fails. */
    public static Boolean originalSoundChangable;
    public boolean neverStartVideo;

    public static void SetAlwaysMuteMicWhenJoinVoIP(boolean mute) {
        alwaysMuteMicWhenJoinVoIP = mute;
    }

    public static boolean AlwaysMuteMicWhenJoinVoIP() {
        return alwaysMuteMicWhenJoinVoIP;
    }

    public static void SetHideNoVideoUserInWallView(boolean hide) {
        hideNoVideoUserInWallView = hide;
    }

    public static void SetNeverConfirmVideoPrivacyWhenJoinMeeting(boolean never) {
        neverConfirmVideoPrivacy = never;
    }

    public static boolean NeverConfirmVideoPrivacyWhenJoinMeeting() {
        return neverConfirmVideoPrivacy;
    }

    public static void SetOriginalSoundChangable(boolean changable) {
        originalSoundChangable = changable;
    }

    public static ZMPolicyDataHelper.BooleanQueryResult IsOriginalSoundChangable() {
        return new ZMPolicyDataHelper.BooleanQueryResult(originalSoundChangable);
    }

    public void setNeverStartVideoWhenJoinMeeting(boolean never) {
        neverStartVideo = never;
    }

    public boolean neverStartVideoWhenJoinMeeting() {
        return neverStartVideo;
    }
}
