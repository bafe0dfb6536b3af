/*
 * Declares webinar controls: adding and removing listeners, moving attendees to panelists and
 * back, and allowing or disallowing attendee talk, panelist video and attendee chat. The actions
 * return SDK error codes, and the is-methods report the current settings.
 */
package us.zoom.sdk;

public interface InMeetingWebinarController {
    void addListener(InMeetingWebinarListener listener);
    void removeListener(InMeetingWebinarListener listener);
    MobileRTCSDKError promptAttendee2Panelist(long userId);
    MobileRTCSDKError depromptPanelist2Attendee(long userId);
    boolean isSupportAttendeeTalk();
    MobileRTCSDKError allowAttendeeTalk(long userId);
    MobileRTCSDKError disAllowAttendeeTalk(long userId);
    MobileRTCSDKError allowPanelistStartVideo();
    MobileRTCSDKError disallowPanelistStartVideo();
    boolean isAllowPanellistStartVideo();
    MobileRTCSDKError allowAttendeeChat();
    MobileRTCSDKError disallowAttendeeChat();
    boolean isAllowAttendeeChat();
}
