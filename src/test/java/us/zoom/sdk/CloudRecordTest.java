/*
 * Checks CloudRecordControllerImpl against the recorder and user flags that Meeting.start puts on
 * ConfMgr, where myself starts as host and the recorder allows start and control. Tests flip those
 * flags or null out objects to reach each result code.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.ConfMgr;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;
import static us.zoom.sdk.MobileRTCSDKError.*;

public class CloudRecordTest {
    private ConfMgr conf;
    private final CloudRecordControllerImpl record = new CloudRecordControllerImpl();

    @Before
    public void setUp() {
        conf = Meeting.start(false);
    }

    @Test
    public void hostStartsPausesResumesAndStops() {
        // Full cycle as host. Stopping a second time, with nothing in progress, gives OTHER_ERROR.
        assertEquals(SDKERR_SUCCESS, record.startCloudRecord());
        assertTrue(record.isCloudRecordInProgress());
        assertEquals(SDKERR_SUCCESS, record.pauseCloudRecord());
        assertTrue(record.isCloudRecordPaused());
        assertEquals(SDKERR_SUCCESS, record.resumeCloudRecord());
        assertEquals(SDKERR_SUCCESS, record.stopCloudRecord());
        assertFalse(record.isCloudRecordInProgress());
        assertEquals(SDKERR_OTHER_ERROR, record.stopCloudRecord());
    }

    @Test
    public void permissionPaths() {
        // canStart governs start and the enabled check, and canControl governs pause. A breakout
        // moderator is refused even when starting is allowed. A co-host who is not host may start.
        // With neither host nor co-host, stop is refused.
        conf.recordMgr.canStart = false;
        assertEquals(SDKERR_NO_PERMISSION, record.startCloudRecord());
        assertFalse(record.isCloudRecordEnabled());
        conf.recordMgr.canControl = false;
        assertEquals(SDKERR_NO_PERMISSION, record.pauseCloudRecord());
        conf.recordMgr.canStart = true;
        conf.myself.boModerator = true;
        assertEquals(SDKERR_NO_PERMISSION, record.startCloudRecord());
        conf.myself.boModerator = false;
        conf.myself.host = false;
        conf.myself.coHost = true;
        assertEquals(SDKERR_SUCCESS, record.startCloudRecord());
        conf.myself.coHost = false;
        assertEquals(SDKERR_NO_PERMISSION, record.stopCloudRecord());
    }

    @Test
    public void blockedMeetingsAndMissingRecorder() {
        // Without a recorder, start is wrong usage and nothing reads as being recorded. A
        // view-only webinar blocks resume and a disconnected conference blocks stop, both with
        // WRONG_USEAGE.
        conf.recordMgr = null;
        assertEquals(SDKERR_WRONG_USEAGE, record.startCloudRecord());
        assertFalse(record.isMeetingBeingRecording());
        conf.confContext.webinar = true;
        conf.viewOnlyMeeting = true;
        assertEquals(SDKERR_WRONG_USEAGE, record.resumeCloudRecord());
        conf.viewOnlyMeeting = false;
        conf.confConnected = false;
        assertEquals(SDKERR_WRONG_USEAGE, record.stopCloudRecord());
    }
}
