/*
 * Declares read access to breakout-room data: unassigned users, room ids, user names and statuses,
 * and rooms by id. It also declares setting an IBODataEvent listener.
 */
package us.zoom.sdk;

import java.util.List;

public interface IBOData {
    void setEvent(IBODataEvent event);
    List<String> getUnassginedUserList();
    List<String> getBOMeetingIDList();
    String getBOUserName(String userId);
    BOCtrlUserStatus getBOUserStatus(String userId);
    IBOMeeting getBOMeetingByID(String boId);
    String getCurrentBoName();
    boolean isBOUserMyself(String userId);
}
