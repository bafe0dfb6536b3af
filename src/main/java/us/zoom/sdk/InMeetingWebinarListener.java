package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

/**
 * Listener added through InMeetingWebinarController.addListener. It receives results for chat and
 * promotion requests, and notices about talk rights, panelist video and attendee audio.
 */
public interface InMeetingWebinarListener extends IListener {
    void onAllowAttendeeChatResult();
    void onDisallowAttendeeChatResult();
    void onPromptAttendee2PanelistResult(long userId);
    void onDepromptPanelist2AttendeeResult(long userId);
    void onSelfAllowTalkNotification();
    void onSelfDisallowTalkNotification();
    void onAllowPanelistStartVideoNotification();
    void onDisallowPanelistStartVideoNotification();
    void onAttendeeAudioStatusNotification(long userId, boolean canTalk, boolean isRequestTalk);
}
