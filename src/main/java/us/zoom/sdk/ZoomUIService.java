/*
 * Declares switches for the meeting UI. Flags hide or enable single controls, and other calls size
 * or hide the minimized meeting window, prefill webinar registration details, set a delegate, and
 * move between video layouts and pages.
 */
package us.zoom.sdk;

public interface ZoomUIService {
    void prePopulateWebinarRegistrationInfo(String email, String userName);
    void setZoomUIDelegate(ZoomUIDelegate delegate);
    void hideReactionsOnMeetingUI(boolean hide);
    void hideDisconnectAudio(boolean hide);
    void hiddenChangeToAttendee(boolean hide);
    void hiddenPromoToPanelist(boolean hide);
    void hideMiniMeetingWindow();
    void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize size);
    void enableMinimizeMeeting(boolean enabled);
    void disableFreeMeetingNeedAdminUpgradeTips(boolean disable);
    void switchToNextPage();
    void switchToPreviousPage();
    void switchToActiveSpeaker();
    void switchToDriveScene();
    void switchToVideoWall();
}
