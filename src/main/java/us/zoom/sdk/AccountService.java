/*
 * Interface for reading the signed-in account's details and its default meeting settings. These
 * cover the audio type, recording, host and attendee video, join before host, alternative hosts
 * and dial-in countries. It declares only getters; implementations supply the values.
 */
package us.zoom.sdk;

import java.util.List;

public interface AccountService {
    String getAccountName();
    String getAccountEmail();
    MeetingItem.AudioType getDefaultAudioOption();
    boolean isTelephonySupported();
    boolean isThirdPartyAudioSupported();
    String getDefaultThirdPartyAudioInfo();
    boolean isSignedInUserMeetingOn();
    /**
     * Lists the users that meetings can be scheduled for, each as an Alternativehost.
     */
    List<Alternativehost> getCanScheduleForUsersList();
    boolean isLocalRecordingSupported();
    boolean isCloudRecordingSupported();
    MeetingItem.AutoRecordType getDefaultAutoRecordType();
    boolean isHostMeetingInChinaFeatureOn();
    boolean isSpecifiedDomainsCanJoinFeatureOn();
    List<String> getDefaultCanJoinUserSpecifiedDomains();
    boolean isTurnOnHostVideoByDefault();
    boolean isTurnOnAttendeeVideoByDefault();
    boolean isEnableJoinBeforeHostByDefault();
    MobileRTCDialinCountry getAvailableDialInCountry();
}
