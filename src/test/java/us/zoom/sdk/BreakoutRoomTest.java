/*
 * Drives breakout rooms through the creator, admin and data wrappers, each built with handle 7,
 * which setUp also writes into the shared BOController. Rooms are created and users assigned
 * before start; users are then placed and joined while the rooms run. The last test clears each
 * wrapper's handle. It checks that the calls shown then return null, false, UNKNOWN or an empty
 * name, while the controller's room map keeps the room made earlier.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.bo.BOController;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class BreakoutRoomTest {
    private BOController bo;

    @Before
    public void setUp() {
        Meeting.start(false);
        bo = BOController.getInstance();
        // Matches the handle passed to every wrapper built in these tests.
        bo.handle = 7;
        bo.myUserId = "u1";
        bo.userNames.put("u1", "Ann");
        bo.userNames.put("u2", "Bob");
    }

    @Test
    public void createAssignStartAndReadRooms() {
        BOCreatorImpl creator = new BOCreatorImpl(7);
        BOAdminImpl admin = new BOAdminImpl(7);
        BODataImpl data = new BODataImpl(7);

        // Before any room exists, canStartBO reports false.
        assertFalse(admin.canStartBO());
        String room = creator.createBO("Room A");
        assertTrue(creator.updateBOName(room, "Room B"));
        assertTrue(creator.assignUserToBO("u2", room));
        // Only u2 was assigned, so u1 is the one unassigned user. A user who is assigned but has
        // not joined reads as ASSIGNED_NOT_JOIN.
        assertEquals(Collections.singletonList("u1"), data.getUnassginedUserList());
        assertEquals(BOCtrlUserStatus.BO_CTRL_USER_STATUS_ASSIGNED_NOT_JOIN, data.getBOUserStatus("u2"));

        assertTrue(admin.startBO());
        // While rooms run, a new user is placed with assignNewUserToRunningBO and then joins on
        // request, which moves its status to IN_BO.
        assertTrue(admin.assignNewUserToRunningBO("u1", room));
        assertTrue(admin.joinBOByUserRequest("u1"));
        assertEquals(BOCtrlUserStatus.BO_CTRL_USER_STATUS_IN_BO, data.getBOUserStatus("u1"));
        assertTrue(data.isBOUserMyself("u1"));
        assertFalse(data.isBOUserMyself(""));
        // The rename is stored in the controller's room map under the id that createBO returned.
        assertEquals("Room B", bo.rooms.get(room));
        assertEquals(Arrays.asList(room), data.getBOMeetingIDList());

        IBOMeeting meeting = data.getBOMeetingByID(room);
        assertNotNull(meeting);
        // Repeated lookups of one id return the same object, not a new one per call. Unknown ids
        // give null.
        assertSame(meeting, data.getBOMeetingByID(room));
        assertNull(data.getBOMeetingByID("missing"));
        assertTrue(admin.stopBO());
    }

    @Test
    public void helpRequestReachesTheListenerSetWhileLive() {
        BOAdminImpl admin = new BOAdminImpl(7);
        String[] got = new String[1];
        // The listener is called within notifyHelpRequest, so got holds the user id as soon as
        // that call returns.
        admin.setEvent(userId -> got[0] = userId);
        admin.notifyHelpRequest("u2");
        assertEquals("u2", got[0]);
    }

    @Test
    public void clearedHandlesAreInert() {
        BOCreatorImpl creator = new BOCreatorImpl(7);
        BOAdminImpl admin = new BOAdminImpl(7);
        BODataImpl data = new BODataImpl(7);
        String room = creator.createBO("Room A");
        assertNotNull(data.getBOMeetingByID(room));

        // creator and admin drop their handle and data is reset. After this, none of their calls
        // reaches the controller.
        creator.clearHandle();
        admin.clearHandle();
        data.reset();
        assertNull(creator.createBO("Room C"));
        assertFalse(creator.assignUserToBO("u1", room));
        assertFalse(admin.canStartBO());
        assertFalse(admin.broadcastMessage("hi"));
        String[] got = new String[1];
        admin.setEvent(userId -> got[0] = userId);
        admin.notifyHelpRequest("u2");
        assertNull(got[0]);
        assertNull(data.getBOMeetingIDList());
        assertNull(data.getBOMeetingByID(room));
        assertEquals(BOCtrlUserStatus.BO_CTRL_USER_STATUS_UNKNOWN, data.getBOUserStatus("u1"));
        assertEquals("", data.getCurrentBoName());
        // Clearing the wrappers leaves the controller untouched: the room created above still sits
        // in its map.
        assertEquals(1, bo.rooms.size());
    }
}
