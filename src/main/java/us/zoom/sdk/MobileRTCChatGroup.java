package us.zoom.sdk;

/**
 * Target groups for a group chat message: everyone, or panelists only.
 */
public enum MobileRTCChatGroup {
    MobileRTCChatGroup_All,
    MobileRTCChatGroup_Panelists
}
