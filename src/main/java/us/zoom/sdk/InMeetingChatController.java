/*
 * Declares chat control in a meeting: checking whether chat or private chat is disabled, sending
 * to one user or to a group, and changing who attendees may chat with.
 */
package us.zoom.sdk;

public interface InMeetingChatController {
    boolean isChatDisabled();
    boolean isPrivateChatDisabled();
    MobileRTCSDKError sendChatToUser(long userId, String content);
    MobileRTCSDKError sendChatToGroup(MobileRTCChatGroup group, String content);
    boolean allowAttendeeChat(MobileRTCWebinarChatPriviledge privilege);
    boolean changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge privilege);
}
