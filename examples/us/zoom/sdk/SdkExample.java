/*
 * Builds an in-memory meeting by writing ConfMgr's fields directly, then calls several SDK
 * implementation classes against it and prints each result. All meeting state is written before
 * the first SDK object is created: Mainboard, the ConfMgr singleton's context, status, recorder
 * and the two users. The BO part follows the same order. It stores handle 42 on BOController
 * before BOCreatorImpl and BODataImpl are built with the same 42.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.bo.BOController;
import com.zipow.videobox.mainboard.Mainboard;

/**
 * Sets up a meeting on the engine stand-in and drives a few SDK implementations, printing what
 * comes back. Run: see README.md.
 */
public class SdkExample {
    public static void main(String[] args) {
        Mainboard.mainboard = new Mainboard();
        ConfMgr conf = ConfMgr.getInstance();
        conf.confConnected = true;
        conf.confContext = new CmmConfContext();
        conf.confStatus = new CmmConfStatus();
        // Node id 1, user id 1 and users key 1L all name the same Host user; the Guest is 2
        // throughout.
        conf.confStatus.myNodeId = 1;
        conf.recordMgr = new RecordMgr();
        conf.myself = new CmmUser(1, "Host");
        conf.myself.host = true;
        conf.users.put(1L, conf.myself);
        conf.users.put(2L, new CmmUser(2, "Guest"));

        InMeetingUserInfo host = MeetingStatusUtil.createUserInfo(conf.myself);
        System.out.println("user " + host.getUserName() + ": " + host.getInMeetingUserRole());

        InMeetingChatControllerImpl chat = new InMeetingChatControllerImpl();
        // The second send is made straight after the first, as its printed label says; conf.sent
        // is printed afterward to show what ConfMgr holds.
        System.out.println("chat to Guest: " + chat.sendChatToUser(2, "Welcome!"));
        System.out.println("a second send straight away (throttled): " + chat.sendChatToUser(2, "again"));
        System.out.println("engine got: " + conf.sent);

        MeetingSettingsImpl settings = new MeetingSettingsImpl();
        settings.setAutoConnectVoIPWhenJoinMeeting(true);
        settings.setClosedCaptionHidden(true);
        System.out.println("auto-connect VoIP: " + settings.isAutoConnectVoIPWhenJoinMeetingEnabled()
                + ", captions hidden: " + settings.isHideClosedCaption());

        CloudRecordControllerImpl record = new CloudRecordControllerImpl();
        System.out.println("start cloud recording: " + record.startCloudRecord()
                + ", in progress: " + record.isCloudRecordInProgress());

        // The 42 stored here is the same handle passed to both BO objects below.
        BOController.getInstance().handle = 42;
        BOController.getInstance().userNames.put("u2", "Guest");
        BOCreatorImpl creator = new BOCreatorImpl(42);
        String room = creator.createBO("Group work");
        System.out.println("breakout room " + room + ", Guest assigned: " + creator.assignUserToBO("u2", room));
        BODataImpl data = new BODataImpl(42);
        System.out.println("Guest status: " + data.getBOUserStatus("u2"));
        // clearHandle comes after the status query, so the last line prints what createBO returns
        // once the creator's handle is cleared.
        creator.clearHandle();
        System.out.println("after clearHandle, createBO gives: " + creator.createBO("Another"));
    }
}
