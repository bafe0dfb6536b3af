/*
 * Declares creating, renaming and removing breakout rooms, and adding users to rooms or removing
 * them, with rooms and users named by string ids.
 */
package us.zoom.sdk;

public interface IBOCreator {
    String createBO(String boName);
    boolean updateBOName(String boId, String boName);
    boolean removeBO(String boId);
    boolean assignUserToBO(String userId, String boId);
    boolean removeUserFromBO(String userId, String boId);
}
