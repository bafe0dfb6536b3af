/*
 * Listener told when one room's information or the unassigned-user list changes.
 */
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface IBODataEvent extends IListener {
    void onBOInfoUpdated(String boId);
    void onUnAssignedUserUpdated();
}
