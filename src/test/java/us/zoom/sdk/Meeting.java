/*
 * Test helpers that rebuild the shared singletons before each test. start must run first, since
 * user, buddy and becomeAttendee write into the ConfMgr instance it sets up.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.bo.BOController;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.PreferenceUtil;

/** Sets the engine stand-in up as a connected meeting: myself (node 1, host) and a guest (node 2). */
final class Meeting {
    /**
     * ME is also written to confStatus.myNodeId, which matches ChatControllerTest refusing sends
     * to ME as sends to myself.
     */
    static final long ME = 1, GUEST = 2;

    static ConfMgr start(boolean webinar) {
        // Every singleton and the preference map are cleared before the new conference is filled
        // in, so no state carries over from an earlier test.
        ConfMgr.reset();
        PTApp.reset();
        BOController.reset();
        PreferenceUtil.values.clear();
        Mainboard.mainboard = new Mainboard();
        ConfMgr conf = ConfMgr.getInstance();
        conf.confConnected = true;
        conf.confContext = new CmmConfContext();
        conf.confContext.webinar = webinar;
        conf.confStatus = new CmmConfStatus();
        conf.confStatus.myNodeId = ME;
        conf.recordMgr = new RecordMgr();
        conf.boMgr = new BOMgr();
        conf.qaComponent = new ZoomQAComponent();
        conf.myself = user(ME, "me");
        conf.myself.host = true;
        // The guest is registered in the user map but is not host; its other flags are left for
        // the tests to set.
        user(GUEST, "guest");
        return conf;
    }

    static CmmUser user(long id, String name) {
        CmmUser u = new CmmUser(id, name);
        // The map is keyed by id, so a second call with the same id replaces the earlier user.
        ConfMgr.getInstance().users.put(id, u);
        return u;
    }

    static ZoomQABuddy buddy(long id, int role) {
        // The jid is "jid" plus the id, so node 2 gets "jid2", which ChatControllerTest sees in
        // its xmpp send.
        ZoomQABuddy b = new ZoomQABuddy(id, "buddy" + id, "jid" + id, role);
        ConfMgr.getInstance().qaComponent.buddies.put(id, b);
        return b;
    }

    static void becomeAttendee() {
        // Only clears the host flag; co-host and the other flags stay as they were.
        ConfMgr.getInstance().myself.host = false;
    }
}
