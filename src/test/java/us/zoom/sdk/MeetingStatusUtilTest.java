/*
 * Tests the static helpers of MeetingStatusUtil: how a conference user or QA buddy maps to a role,
 * and when SDK actions are allowed. The role test sets flags on the guest one at a time, so each
 * assertion shows which flag wins over those set before it.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.mainboard.Mainboard;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;
import static us.zoom.sdk.InMeetingUserInfo.InMeetingUserRole.*;

public class MeetingStatusUtilTest {
    private ConfMgr conf;
    private CmmUser guest;

    @Before
    public void setUp() {
        conf = Meeting.start(false);
        guest = conf.getUserById(Meeting.GUEST);
    }

    /**
     * Builds the info anew on each call, so it reflects the guest's flags at that moment.
     */
    private InMeetingUserInfo.InMeetingUserRole role() {
        return MeetingStatusUtil.createUserInfo(guest).getInMeetingUserRole();
    }

    @Test
    public void createUserInfoMapsRoles() {
        assertEquals(USERROLE_ATTENDEE, role());
        // silentMode on the user marks it as in the waiting room.
        guest.silentMode = true;
        assertTrue(MeetingStatusUtil.createUserInfo(guest).isInWaitingRoom());
        // In a webinar a plain user maps to panelist, but viewOnlyCanTalk turns it into an
        // attendee who is allowed to talk.
        conf.confContext.webinar = true;
        assertEquals(USERROLE_PANELIST, role());
        guest.viewOnlyCanTalk = true;
        InMeetingUserInfo info = MeetingStatusUtil.createUserInfo(guest);
        assertEquals(USERROLE_ATTENDEE, info.getInMeetingUserRole());
        assertTrue(info.getWebinarAttendeeStatus().isAllowTalk());
        // Precedence traced: co-host beats the attendee case and host beats co-host. A host who is
        // also breakout moderator stays host until the conference is inside a breakout meeting.
        guest.coHost = true;
        assertEquals(USERROLE_COHOST, role());
        guest.host = true;
        assertEquals(USERROLE_HOST, role());
        guest.boModerator = true;
        assertEquals(USERROLE_HOST, role());
        conf.boMgr.inBOMeeting = true;
        assertEquals(USERROLE_BREAKOUTROOM_MODERATOR, role());
    }

    @Test
    public void qaBuddyRoles() {
        ZoomQABuddy buddy = new ZoomQABuddy(3, "b", "j", 2);
        // Buddy role 2 maps to host and 1 to panelist. An unlisted value such as 7 maps to none.
        assertEquals(USERROLE_HOST, MeetingStatusUtil.createQABuddyUserInfo(buddy).getInMeetingUserRole());
        buddy.role = 1;
        assertEquals(USERROLE_PANELIST, MeetingStatusUtil.createQABuddyUserInfo(buddy).getInMeetingUserRole());
        buddy.role = 7;
        assertEquals(USERROLE_NONE, MeetingStatusUtil.createQABuddyUserInfo(buddy).getInMeetingUserRole());
    }

    @Test
    public void sdkActionGates() {
        // A view-only meeting blocks only when it is also a webinar and the argument is true.
        // Silent mode and a missing mainboard block whatever the argument.
        assertTrue(MeetingStatusUtil.isSdkActionAllowed(true));
        conf.viewOnlyMeeting = true;
        assertTrue(MeetingStatusUtil.isSdkActionAllowed(true));
        conf.confContext.webinar = true;
        assertFalse(MeetingStatusUtil.isSdkActionAllowed(true));
        assertTrue(MeetingStatusUtil.isSdkActionAllowed(false));
        conf.confContext.silentMode = true;
        assertFalse(MeetingStatusUtil.isSdkActionAllowed(false));
        Mainboard.mainboard = null;
        assertFalse(MeetingStatusUtil.isSdkActionAllowed(false));
    }

    @Test
    public void callerCheckNamesTheSdkMethodsCaller() {
        conf.confContext.webinar = true;
        InMeetingWebinarControllerImpl webinar = new InMeetingWebinarControllerImpl();
        // The refused name is this test class plus method, so the check looks at the code that
        // called the SDK method. Clearing the list lets the same call succeed.
        conf.confContext.sdkConfContext.refusedCallers.add(getClass().getName() + ".callerCheckNamesTheSdkMethodsCaller");
        assertEquals(MobileRTCSDKError.SDKERR_WRONG_USEAGE, webinar.disallowPanelistStartVideo());
        conf.confContext.sdkConfContext.refusedCallers.clear();
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, webinar.disallowPanelistStartVideo());
    }
}
