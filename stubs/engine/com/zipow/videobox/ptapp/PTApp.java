/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTApp {
    private static PTApp instance = new PTApp();

    public PTSettingHelper settingHelper = new PTSettingHelper();
    public MeetingHelper meetingHelper = new MeetingHelper();
    public PTUserProfile profile;
    public String h323Gateway, h323Password;
    public boolean signedInUserMeetingOn, cnMeetingOn, specifiedDomainsMeetingOn, sdkEnableCustomizedUI;
    public boolean hideFullPhoneNumber4PureCallinUser, forceAutoStartMyVideo, forceAutoStopMyVideo;
    public boolean autoShowSelectJoinAudioDlgDisabled, confidentialWatermarkDisabled;
    /** Null entries stand for hosts the engine could not read. */
    public final List<MeetingInfoProtos.AlterHost> altHosts = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public static PTApp getInstance() {
        return instance;
    }

    public static void reset() {
        instance = new PTApp();
    }

    public void VTLSConfirmAcceptCertItem(VerifyCertEvent event, boolean accept, boolean permanently) {
        String dns = event != null && event.cert_item_ != null ? event.cert_item_.dns_name_ : null;
        sent.add((accept ? "accept cert " : "reject cert ") + dns + (permanently ? " permanently" : ""));
    }

    public void userInputUsernamePasswordForProxy(String host, int port, String user, String password, boolean cancel) {
        sent.add((cancel ? "cancel proxy " : "proxy ") + host + ":" + port + " " + user);
    }

    public PTSettingHelper getSettingHelper() {
        return settingHelper;
    }

    public MeetingHelper getMeetingHelper() {
        return meetingHelper;
    }

    public PTUserProfile getCurrentUserProfile() {
        return profile;
    }

    public String getH323Gateway() {
        return h323Gateway;
    }

    public String getH323Password() {
        return h323Password;
    }

    public boolean isSignedInUserMeetingOn() {
        return signedInUserMeetingOn;
    }

    public boolean isCNMeetingON() {
        return cnMeetingOn;
    }

    public boolean isSpecifiedDomainsMeetingOn() {
        return specifiedDomainsMeetingOn;
    }

    public int getAltHostCount() {
        return altHosts.size();
    }

    public MeetingInfoProtos.AlterHost getAltHostAt(int index) {
        return altHosts.get(index);
    }

    public boolean isSdkEnableCustomizedUI() {
        return sdkEnableCustomizedUI;
    }

    public void enableHideFullPhoneNumber4PureCallinUser(boolean hide) {
        hideFullPhoneNumber4PureCallinUser = hide;
    }

    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable) {
        forceAutoStartMyVideo = enable;
    }

    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enable) {
        forceAutoStopMyVideo = enable;
    }

    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) {
        autoShowSelectJoinAudioDlgDisabled = disable;
    }

    public boolean disableConfidentialWatermark(boolean disable) {
        confidentialWatermarkDisabled = disable;
        return true;
    }
}
