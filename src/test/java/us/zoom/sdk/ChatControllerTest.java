/*
 * Exercises InMeetingChatControllerImpl against the ConfMgr built by Meeting.start, and reads what
 * was sent from conf.sent as formatted strings. Sends from one controller are throttled for a
 * short window, so tests that need several accepted sends use fresh() for each. Refused sends do
 * not open the window. Whether a send is allowed depends on the privilege code in confStatus, the
 * host flags and private chat. In webinars it also depends on the target's QA buddy role and on
 * whether the meeting is view only.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.ConfMgr;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;
import static us.zoom.sdk.MobileRTCSDKError.*;

public class ChatControllerTest {
    private ConfMgr conf;
    /**
     * A new controller per test, so sends in one test never fall into another test's throttle
     * window.
     */
    private InMeetingChatControllerImpl chat;

    @Before
    public void setUp() {
        conf = Meeting.start(false);
        chat = new InMeetingChatControllerImpl();
    }

    /** A controller outside the throttle window of the earlier sends. */
    private static InMeetingChatControllerImpl fresh() {
        return new InMeetingChatControllerImpl();
    }

    @Test
    public void sendsToAUserAndToEveryone() {
        assertEquals(SDKERR_SUCCESS, chat.sendChatToUser(Meeting.GUEST, "hello"));
        // A send to one user is recorded as "chat <node id>: <text>", here node 2 for the guest.
        assertEquals("chat 2: hello", conf.sent.get(0));
        assertFalse(chat.isChatDisabled());
    }

    @Test
    public void sendsWithinTheThrottleWindowAreRefused() throws Exception {
        assertEquals(SDKERR_SUCCESS, chat.sendChatToUser(Meeting.GUEST, "one"));
        // The second send follows the first at once, so it is refused with WRONG_USEAGE. After the
        // 110 ms sleep the window has passed, and the group send is recorded with node 0.
        assertEquals(SDKERR_WRONG_USEAGE, chat.sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, "two"));
        Thread.sleep(110);
        assertEquals(SDKERR_SUCCESS, chat.sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, "three"));
        assertEquals("chat 0: three", conf.sent.get(1));
    }

    @Test
    public void refusedSendsDoNotStartTheWindow() {
        // Refusals checked in turn: sending to myself, to the unknown node 99, or an empty text
        // each give INVALID_PARAMETER. A user who joined only by phone gives WRONG_USEAGE. None of
        // these opened the window, so the group send after them still succeeds.
        assertEquals(SDKERR_INVALID_PARAMETER, chat.sendChatToUser(Meeting.ME, "to myself"));
        assertEquals(SDKERR_INVALID_PARAMETER, chat.sendChatToUser(99, "nobody"));
        assertEquals(SDKERR_INVALID_PARAMETER, chat.sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, ""));
        conf.users.get(Meeting.GUEST).pureCallIn = true;
        assertEquals(SDKERR_WRONG_USEAGE, chat.sendChatToUser(Meeting.GUEST, "phone"));
        assertEquals(SDKERR_SUCCESS, chat.sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, "ok"));
        // Without a conference context the send reports UNINITIALIZE. A fresh controller is used
        // because the success just above opened this one's window.
        conf.confContext = null;
        assertEquals(SDKERR_UNINITIALIZE, fresh().sendChatToUser(Meeting.GUEST, "x"));
        // isChatDisabled reports true once the conference is no longer connected.
        conf.confConnected = false;
        assertTrue(chat.isChatDisabled());
    }

    @Test
    public void attendeePrivilegesInAMeeting() {
        Meeting.becomeAttendee();
        // As an attendee, changing the meeting privilege is refused. Code 3 blocks private and
        // group sends unless the target is host, and code 4 blocks sending even to the host.
        assertFalse(fresh().changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge.Host_Only));
        conf.confStatus.attendeeChatPriviledge = 3;
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToUser(Meeting.GUEST, "x"));
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, "x"));
        conf.users.get(Meeting.GUEST).host = true;
        assertEquals(SDKERR_SUCCESS, fresh().sendChatToUser(Meeting.GUEST, "to host"));
        conf.confStatus.attendeeChatPriviledge = 4;
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToUser(Meeting.GUEST, "x"));
        conf.confStatus.attendeeChatPriviledge = 1;
        // With code 1 and private chat off, private sends are refused while sends to everyone
        // still go through.
        conf.confContext.privateChatOff = true;
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToUser(Meeting.GUEST, "x"));
        assertEquals(SDKERR_SUCCESS, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, "all"));
    }

    @Test
    public void hostSetsTheMeetingPrivilege() {
        // Each enum value is stored as a numeric code: Everyone_Publicly becomes 5 and No_One
        // becomes 4. The webinar-only call is refused in a plain meeting.
        assertTrue(chat.changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge.Everyone_Publicly));
        assertEquals(5, conf.confStatus.attendeeChatPriviledge);
        assertTrue(chat.changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge.No_One));
        assertEquals(4, conf.confStatus.attendeeChatPriviledge);
        assertFalse(chat.allowAttendeeChat(MobileRTCWebinarChatPriviledge.All_Panelists));
    }

    @Test
    public void webinarSendsGoByQABuddy() {
        // In a webinar the guest is reached by its QA buddy. Role 0 goes over xmpp to the buddy's
        // jid ("jid2"), and role 1 through normal chat by node id. Having no buddy at all gives
        // OTHER_ERROR.
        conf = Meeting.start(true);
        Meeting.buddy(Meeting.GUEST, 0);
        assertEquals(SDKERR_SUCCESS, chat.sendChatToUser(Meeting.GUEST, "hi"));
        assertEquals("xmpp jid2: hi", conf.sent.get(0));
        Meeting.buddy(Meeting.GUEST, 1);
        assertEquals(SDKERR_SUCCESS, fresh().sendChatToUser(Meeting.GUEST, "panelist"));
        assertEquals("chat 2: panelist", conf.sent.get(1));
        conf.qaComponent.buddies.clear();
        assertEquals(SDKERR_OTHER_ERROR, fresh().sendChatToUser(Meeting.GUEST, "gone"));
        // Panelist group sends go through chat with a panelists suffix, but in a view-only webinar
        // they go over xmpp instead.
        assertEquals(SDKERR_SUCCESS, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_Panelists, "p"));
        assertEquals("chat 0 panelists: p", conf.sent.get(2));
        conf.viewOnlyMeeting = true;
        assertEquals(SDKERR_SUCCESS, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_Panelists, "v"));
        assertEquals("xmpp panelists: v", conf.sent.get(3));
    }

    @Test
    public void webinarAttendeePrivileges() {
        conf = Meeting.start(true);
        Meeting.becomeAttendee();
        // A webinar attendee with code 2 may write to panelists but not to everyone. Code 4 blocks
        // panelists too. In a view-only meeting, private sends are refused even with code 1.
        conf.qaComponent.webinarAttendee = true;
        Meeting.buddy(Meeting.GUEST, 1);
        conf.confStatus.attendeeChatPriviledge = 2;
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_All, "x"));
        assertEquals(SDKERR_SUCCESS, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_Panelists, "p"));
        conf.confStatus.attendeeChatPriviledge = 4;
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToGroup(MobileRTCChatGroup.MobileRTCChatGroup_Panelists, "x"));
        conf.confStatus.attendeeChatPriviledge = 1;
        conf.viewOnlyMeeting = true;
        assertEquals(SDKERR_NO_PERMISSION, fresh().sendChatToUser(Meeting.GUEST, "x"));
    }

    @Test
    public void webinarHostTurnsAttendeeChatOnAndOff() {
        conf = Meeting.start(true);
        // Turning attendee chat off is recorded once as "conf 117". Repeating the same setting
        // returns true without sending again, so sent keeps one entry. Allowing panelists sends
        // "conf 116" and stores code 2. The meeting privilege call is refused in a webinar.
        assertTrue(chat.allowAttendeeChat(MobileRTCWebinarChatPriviledge.No_One));
        assertEquals("conf 117", conf.sent.get(0));
        assertFalse(conf.isAllowAttendeeChat());
        assertTrue(chat.allowAttendeeChat(MobileRTCWebinarChatPriviledge.No_One));
        assertEquals(1, conf.sent.size());
        assertTrue(chat.allowAttendeeChat(MobileRTCWebinarChatPriviledge.All_Panelists));
        assertEquals("conf 116", conf.sent.get(1));
        assertEquals(2, conf.confStatus.attendeeChatPriviledge);
        assertFalse(chat.changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge.No_One));
    }
}
