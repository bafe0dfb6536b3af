/*
 * Tests RoomSystemHelperImpl against the MeetingHelper and PTUI singletons. The listener added in
 * setUp records each callback's first argument into heard, so the last test can compare the whole
 * sequence of results. Pairing and room call events are fed by calling the listeners registered on
 * PTUI directly.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.ptapp.RoomDevice;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.androidlib.util.IListener;

import static org.junit.Assert.*;
import static us.zoom.sdk.InviteRoomSystemHelper.CallOutRoomSystemStatus.*;
import static us.zoom.sdk.InviteRoomSystemHelper.PairingRoomSystemResult.*;

public class RoomSystemTest {
    private ConfMgr conf;
    private MeetingHelper helper;
    private RoomSystemHelperImpl rooms;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        conf = Meeting.start(false);
        helper = PTApp.getInstance().meetingHelper;
        rooms = new RoomSystemHelperImpl();
        // A dynamic proxy stands for every method of the interface and stores args[0], whichever
        // callback fires.
        rooms.addEventListener((InviteRoomSystemListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InviteRoomSystemListener.class}, (proxy, method, args) -> heard.add(args[0])));
    }

    @Test
    public void listsDevicesAndCallsOneOut() {
        // A device is listed only if it has an IP or a phone number. "Unreachable" has neither and
        // is dropped, leaving two, with the phone-only one second.
        helper.roomDevices.add(new RoomDevice("Board room", "10.0.0.5", "", 1, 2));
        helper.roomDevices.add(new RoomDevice("Phone only", "", "+4412345", 2, 0));
        helper.roomDevices.add(new RoomDevice("Unreachable", "", "", 1, 0));
        List<RoomSystemDevice> devices = rooms.getRoomDevices();
        assertEquals(2, devices.size());
        assertTrue(rooms.callOutRoomSystem(devices.get(1)));
        // The call-out string carries the device's phone number, its type 2 and its encrypt value
        // 0.
        assertEquals("call out +4412345 type 2 encrypt 0", helper.sent.get(0));
        // Cancel succeeds once after a call-out; a second cancel returns false.
        assertTrue(rooms.cancelCallOutRoomSystem());
        assertFalse(rooms.cancelCallOutRoomSystem());
        assertFalse(rooms.callOutRoomSystem(null));
        assertTrue(rooms.sendMeetingPairingCode(123, "abc"));

        // A null device list from the helper yields null rather than an empty list.
        helper.roomDevices = null;
        assertNull(rooms.getRoomDevices());
    }

    @Test
    public void h323AddressesAndViewOnlyWebinars() {
        // The gateway string is split on ";" into addresses, and an empty string gives null.
        PTApp.getInstance().h323Gateway = "a.example;b.example";
        assertArrayEquals(new String[]{"a.example", "b.example"}, rooms.getH323Address());
        PTApp.getInstance().h323Gateway = "";
        assertNull(rooms.getH323Address());
        // A view-only webinar refuses pairing and the password lookup, and nothing reaches the
        // helper.
        conf.confContext.webinar = true;
        conf.viewOnlyMeeting = true;
        assertFalse(rooms.sendMeetingPairingCode(123, "abc"));
        assertNull(rooms.getH323Password());
        assertTrue(helper.sent.isEmpty());
    }

    @Test
    public void pairingAndCallOutCodesMapToResults() {
        // Pairing codes 0, 3021 and 3002 map to success, code-not-exist and other error, in that
        // order.
        for (long code : new long[]{0, 3021, 3002}) {
            for (IListener l : PTUI.getInstance().paringCodeListeners.getAll()) {
                ((PTUI.IParingCodeListener) l).onParingCodeEvent(1, code, true);
            }
        }
        // Room call codes 104 and 103 for event 8 map to decline and failed. The direct call with
        // event 7 below adds nothing to heard.
        for (long code : new long[]{104, 103}) {
            for (IListener l : PTUI.getInstance().roomCallListeners.getAll()) {
                ((PTUI.IRoomCallListener) l).onRoomCallEvent(8, code, true);
            }
        }
        rooms.onRoomCallEvent(7, 0, true);
        assertEquals(Arrays.asList(PairingRoomSystem_Success, PairingRoomSystem_Paringcode_Not_Exist,
                PairingRoomSystem_Other_Error, CallOutRoomSystem_Decline, CallOutRoomSystem_Failed), heard);
    }
}
