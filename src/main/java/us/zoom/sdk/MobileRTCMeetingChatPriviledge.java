/*
 * Enumerates meeting chat permission levels, from nobody up to public and private chat.
 */
package us.zoom.sdk;

public enum MobileRTCMeetingChatPriviledge {
    No_One,
    Host_Only,
    Everyone_Publicly,
    Everyone_Publicly_And_Privately
}
