/*
 * Runs the webinar controller under Robolectric against the engine singletons that
 * Meeting.start(true) prepares, with one dynamic-proxy listener that logs every callback it
 * receives. Engine events are fired by calling the listeners held in SdkConfUIBridge and
 * SDKMeetingEventSinkUI directly, from a background thread or from the test thread. They are only
 * seen after the main looper is idled. The other tests drive promote, demote, talk, video and chat
 * calls, and check the returned MobileRTCSDKError codes and the state left in ConfMgr and the QA
 * buddies.
 */
package us.zoom.sdk;

import android.os.Looper;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SDKMeetingEventSinkUI;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.IListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.sdk.MobileRTCSDKError.*;

@RunWith(RobolectricTestRunner.class)
public class WebinarControllerTest {
    private ConfMgr conf;
    private InMeetingWebinarControllerImpl webinar;
    /**
     * Each callback is logged as its method name plus, when it has arguments, a space and the
     * first argument only, for example onPromptAttendee2PanelistResult 5.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // conf is the engine state for this test; tests change its public fields directly to set
        // up each case.
        conf = Meeting.start(true);
        webinar = new InMeetingWebinarControllerImpl();
        webinar.addListener((InMeetingWebinarListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InMeetingWebinarListener.class}, (proxy, method, args) -> {
                    // A callback delivered straight from the engine thread throws here before it
                    // is logged, so the later contains checks fail instead of passing silently.
                    assertSame(Looper.getMainLooper(), Looper.myLooper());
                    heard.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                }));
    }

    @Test
    public void engineCallbacksReachListenersOnTheMainThread() throws Exception {
        // Acts as the native engine's own thread: it pushes conf status 110 with param 5, user
        // status 28 for ME, and a disallow-video notification into every registered bridge
        // listener.
        Thread engine = new Thread(() -> {
            for (IListener l : SdkConfUIBridge.getInstance().listeners.getAll()) {
                ((SdkConfUIBridge.ISDKConfUIListener) l).onConfStatusChanged2(110, 5);
                ((SdkConfUIBridge.ISDKConfUIListener) l).onUserStatusChanged(28, Meeting.ME, 0);
            }
            for (IListener l : SDKMeetingEventSinkUI.getInstance().listeners.getAll()) {
                ((SDKMeetingEventSinkUI.ISDKMeetingEventSinkUIListener) l).onAllowDisallowStartVideoNotification(false);
            }
        });
        engine.start();
        engine.join();
        // Nothing is logged yet after join, so the controller has only posted the callbacks to the
        // main looper; idle then runs them.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.contains("onPromptAttendee2PanelistResult 5"));
        assertTrue(heard.contains("onSelfAllowTalkNotification"));
        assertTrue(heard.contains("onDisallowPanelistStartVideoNotification"));
    }

    @Test
    public void promoteAndDemoteShareA500msWindow() throws Exception {
        ZoomQABuddy guest = Meeting.buddy(Meeting.GUEST, 0);
        assertEquals(SDKERR_SUCCESS, webinar.promptAttendee2Panelist(Meeting.GUEST));
        assertEquals(1, guest.role);
        // A demote right after the promote is refused. Sleeping 520 ms, just past the 500 ms the
        // test name gives, lets the same demote through, and the QA buddy's role drops back to 0.
        assertEquals(SDKERR_WRONG_USEAGE, webinar.depromptPanelist2Attendee(Meeting.GUEST));
        Thread.sleep(520);
        assertEquals(SDKERR_SUCCESS, webinar.depromptPanelist2Attendee(Meeting.GUEST));
        assertEquals(0, guest.role);
    }

    @Test
    public void roleChangeGates() {
        // GUEST has no QA buddy yet and 42 is no known user, so both calls are rejected as invalid
        // parameters.
        assertEquals(SDKERR_INVALID_PARAMETER, webinar.promptAttendee2Panelist(Meeting.GUEST));
        assertEquals(SDKERR_INVALID_PARAMETER, webinar.depromptPanelist2Attendee(42));
        // Once the guest's zoom id is listed as an original or alternative host, promoting that
        // user is wrong usage.
        conf.originalOrAltHosts.add(conf.users.get(Meeting.GUEST).getUserZoomID());
        assertEquals(SDKERR_WRONG_USEAGE, webinar.promptAttendee2Panelist(Meeting.GUEST));
        Meeting.becomeAttendee();
        assertEquals(SDKERR_NO_PERMISSION, webinar.promptAttendee2Panelist(Meeting.GUEST));
        conf.confContext.webinar = false;
        assertEquals(SDKERR_WRONG_USEAGE, webinar.allowAttendeeChat());
    }

    @Test
    public void attendeeTalkVideoAndChatToggles() {
        Meeting.buddy(Meeting.GUEST, 0);
        // The guest buddy starts unable to talk, so disallowing is wrong usage. Allowing then
        // succeeds, and allowing a second time is wrong usage because the state already matches.
        assertEquals(SDKERR_WRONG_USEAGE, webinar.disAllowAttendeeTalk(Meeting.GUEST));
        assertEquals(SDKERR_SUCCESS, webinar.allowAttendeeTalk(Meeting.GUEST));
        assertEquals(SDKERR_WRONG_USEAGE, webinar.allowAttendeeTalk(Meeting.GUEST));
        assertEquals(SDKERR_INVALID_PARAMETER, webinar.allowAttendeeTalk(42));

        // Panelist video starts allowed, so allowing it is wrong usage and only disallowing
        // changes the state.
        assertEquals(SDKERR_WRONG_USEAGE, webinar.allowPanelistStartVideo());
        assertEquals(SDKERR_SUCCESS, webinar.disallowPanelistStartVideo());
        assertFalse(webinar.isAllowPanellistStartVideo());

        // Attendee chat starts allowed, so the first allow is wrong usage; it succeeds only after
        // a disallow has turned chat off.
        assertEquals(SDKERR_WRONG_USEAGE, webinar.allowAttendeeChat());
        assertEquals(SDKERR_SUCCESS, webinar.disallowAttendeeChat());
        assertFalse(webinar.isAllowAttendeeChat());
        assertEquals(SDKERR_SUCCESS, webinar.allowAttendeeChat());
        assertTrue(webinar.isAllowAttendeeChat());
    }

    @Test
    public void silentAndViewOnlyMeetingsKeepNotificationsBack() {
        // The talk-status event arrives while the meeting is view-only, and the conf status 28
        // event arrives in silent mode. Both are called on the test thread, and after idling
        // neither reaches the webinar listener.
        conf.viewOnlyMeeting = true;
        for (IListener l : SDKMeetingEventSinkUI.getInstance().listeners.getAll()) {
            ((SDKMeetingEventSinkUI.ISDKMeetingEventSinkUIListener) l).onAttendeeCanTalkStatusChanged(2, true, false);
        }
        conf.viewOnlyMeeting = false;
        conf.confContext.silentMode = true;
        for (IListener l : SdkConfUIBridge.getInstance().listeners.getAll()) {
            ((SdkConfUIBridge.ISDKConfUIListener) l).onConfStatusChanged2(28, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        assertFalse(webinar.isSupportAttendeeTalk());
    }
}
