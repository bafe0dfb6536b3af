/*
 * Enumerates webinar chat permission levels: nobody, all panelists, or panelists plus attendees.
 */
package us.zoom.sdk;

public enum MobileRTCWebinarChatPriviledge {
    No_One,
    All_Panelists,
    All_Panelists_And_Attendees
}
