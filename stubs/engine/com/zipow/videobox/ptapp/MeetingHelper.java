/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class MeetingHelper {
    /** The devices the engine knows of; null makes getRoomDevices fail. */
    public List<RoomDevice> roomDevices = new ArrayList<>();
    /** The address being called out to, null when none. */
    public String callingOut;
    public final List<String> sent = new ArrayList<>();

    public boolean sendMeetingParingCode(long meetingNumber, String pairingCode) {
        if (pairingCode == null || pairingCode.isEmpty()) {
            return false;
        }
        sent.add("pair " + meetingNumber + " " + pairingCode);
        return true;
    }

    public boolean callOutRoomSystem(String address, int deviceType, int encrypt) {
        if (address == null || address.isEmpty() || callingOut != null) {
            return false;
        }
        callingOut = address;
        sent.add("call out " + address + " type " + deviceType + " encrypt " + encrypt);
        return true;
    }

    public boolean cancelRoomDevice() {
        if (callingOut == null) {
            return false;
        }
        sent.add("cancel " + callingOut);
        callingOut = null;
        return true;
    }

    public boolean getRoomDevices(List<RoomDevice> out) {
        if (roomDevices == null) {
            return false;
        }
        out.addAll(roomDevices);
        return true;
    }
}
