/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

public class PTUserProfile {
    public String userName, email, myTelephoneInfo, restrictJoinUserDomains;
    public boolean disablePSTN, telephonyAsDefault, bothAsDefault, thirdPartyAsDefault, selfTelephony;
    public boolean localRecording, cloudRecording, defaultRecording, defaultCloudRecording;
    public boolean hostVideoOn, attendeeVideoOn, joinBeforeHost;
    public MeetingInfoProtos.AvailableDialinCountry dialinCountry;

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public boolean isDisablePSTN() {
        return disablePSTN;
    }

    public boolean alwaysUseTelephonyAsDefaultAudio() {
        return telephonyAsDefault;
    }

    public boolean alwaysUseBothAsDefaultAudio() {
        return bothAsDefault;
    }

    public boolean alwaysUse3rdPartyAsDefaultAudio() {
        return thirdPartyAsDefault;
    }

    public boolean hasSelfTelephony() {
        return selfTelephony;
    }

    public String getMyTelephoneInfo() {
        return myTelephoneInfo;
    }

    public boolean isEnableLocalRecording() {
        return localRecording;
    }

    public boolean isEnableCloudRecording() {
        return cloudRecording;
    }

    public boolean isDefaultEnableRecording() {
        return defaultRecording;
    }

    public boolean isDefaultEnableCloudRecording() {
        return defaultCloudRecording;
    }

    public String getRestrictJoinUserDomains() {
        return restrictJoinUserDomains;
    }

    public boolean alwaysTurnOnHostVideoByDefault() {
        return hostVideoOn;
    }

    public boolean alwaysTurnOnAttendeeVideoByDefault() {
        return attendeeVideoOn;
    }

    public boolean alwaysEnableJoinBeforeHostByDefault() {
        return joinBeforeHost;
    }

    public MeetingInfoProtos.AvailableDialinCountry getAvailableDiallinCountry() {
        return dialinCountry;
    }
}
