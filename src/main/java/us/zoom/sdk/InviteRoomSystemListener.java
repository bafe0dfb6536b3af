package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

/**
 * Listener registered through InviteRoomSystemHelper.addEventListener. It reports a pairing result
 * with its meeting number, and each change in call-out status.
 */
public interface InviteRoomSystemListener extends IListener {
    void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long meetingNumber);
    void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus status);
}
