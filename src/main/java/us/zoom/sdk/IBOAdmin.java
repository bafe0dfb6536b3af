/*
 * Declares the controls for running breakout rooms: starting and stopping them, moving users into
 * running rooms, handling help requests and broadcasting a message. Every method except setEvent
 * returns a boolean.
 */
package us.zoom.sdk;

public interface IBOAdmin {
    boolean startBO();
    boolean stopBO();
    boolean canStartBO();
    boolean assignNewUserToRunningBO(String userId, String boId);
    boolean switchAssignedUserToRunningBO(String userId, String boId);
    void setEvent(IBOAdminEvent event);
    boolean joinBOByUserRequest(String userId);
    boolean ignoreUserHelpRequest(String userId);
    boolean broadcastMessage(String message);
}
