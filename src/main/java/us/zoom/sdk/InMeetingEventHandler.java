/*
 * Declares three calls: one supplies a name and password, one ends another meeting, and one gives
 * webinar registration details.
 */
package us.zoom.sdk;

public interface InMeetingEventHandler {
    void setMeetingNamePassword(String name, String password);
    boolean endOtherMeeting();
    void setRegisterWebinarInfo(String firstName, String lastName, boolean linkRegister);
}
