/*
 * Declares how a room system is brought into a meeting: by sending a pairing code for a meeting
 * number, or by calling out to a device. It also declares reading the H.323 addresses and password
 * and the known devices. The two nested enums list the outcomes reported for pairing and for
 * call-out.
 */
package us.zoom.sdk;

import java.util.List;

public interface InviteRoomSystemHelper {
    void addEventListener(InviteRoomSystemListener listener);
    void removeEventListener(InviteRoomSystemListener listener);
    boolean sendMeetingPairingCode(long meetingNumber, String pairingCode);
    boolean callOutRoomSystem(RoomSystemDevice device);
    boolean cancelCallOutRoomSystem();
    String[] getH323Address();
    String getH323Password();
    List<RoomSystemDevice> getRoomDevices();

    /**
     * The outcome of sendMeetingPairingCode as reported to InviteRoomSystemListener.
     */
    enum PairingRoomSystemResult {
        PairingRoomSystem_Unknown,
        PairingRoomSystem_Success,
        PairingRoomSystem_Meeting_Not_Exist,
        PairingRoomSystem_Paringcode_Not_Exist,
        PairingRoomSystem_No_Privilege,
        PairingRoomSystem_Other_Error
    }

    /**
     * Call-out states reported to InviteRoomSystemListener while a call-out runs.
     */
    enum CallOutRoomSystemStatus {
        CallOutRoomSystem_Unknown,
        CallOutRoomSystem_Success,
        CallOutRoomSystem_Ring,
        CallOutRoomSystem_Timeout,
        CallOutRoomSystem_Busy,
        CallOutRoomSystem_Decline,
        CallOutRoomSystem_Failed
    }
}
