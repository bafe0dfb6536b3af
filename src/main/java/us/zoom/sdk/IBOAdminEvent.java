/*
 * Listener set through IBOAdmin.setEvent; it receives the id of the user asking for help.
 */
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface IBOAdminEvent extends IListener {
    void onHelpRequestReceived(String userId);
}
