/*
 * Implements webinar host controls on top of the conference manager. Each public action runs the
 * same chain of gate checks (SDK state, caller, webinar meeting, host or co-host), then issues a
 * conference or user command and maps its boolean outcome to an SDK error code. The constructor
 * registers two native-event listeners whose callbacks post work to the main handler, where
 * private notify methods fan results out to each registered InMeetingWebinarListener. Promote and
 * demote share one timestamp, so either one blocks the other for 500 ms. Query methods return
 * false, not an error, when SDK actions are not allowed.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SDKMeetingEventSinkUI;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.sdk.SdkHandlerProvider;
import com.zipow.videobox.util.ZoomQAUtil;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.utils.ZmStringUtils;

final class InMeetingWebinarControllerImpl implements InMeetingWebinarController {
    /**
     * Time in milliseconds of the last promote or demote that reached the conference manager; it
     * starts at 0, so the first role change always passes the throttle check.
     */
    private long lastActionTime = 0;
    /**
     * Entries arrive only through addListener, which takes InMeetingWebinarListener, so the casts
     * in the notify methods hold for every entry.
     */
    private ListenerList listeners = new ListenerList();
    /**
     * Native meeting events are reposted to the handler from SdkHandlerProvider, so listener
     * callbacks run on that handler rather than on the thread that raised the event.
     */
    private SDKMeetingEventSinkUI.ISDKMeetingEventSinkUIListener meetingEventListener = new SDKMeetingEventSinkUI.SimpleSDKMeetingEventSinkUIListener(){
        @Override
        public final void onAllowDisallowStartVideoNotification(final boolean allowstartvideo) {
            SdkHandlerProvider.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    notifyPanelistVideoStatus(allowstartvideo);
                }
            });
        }

        @Override
        public final void onAttendeeCanTalkStatusChanged(final long userId, final boolean isTalkable, final boolean promptByMyself) {
            SdkHandlerProvider.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    notifyAttendeeAudioStatus(userId, isTalkable, promptByMyself);
                }
            });
        }
    };

    /**
     * Both callbacks return true right after posting, before any listener has run, so the results
     * of the notify methods are discarded.
     */
    private SdkConfUIBridge.ISDKConfUIListener confUIListener = new SdkConfUIBridge.SimpleSDKConfUIListener(){
        @Override
        public final boolean onUserStatusChanged(final int status, final long lParam, final int seq) {
            SdkHandlerProvider.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    // The status value selects the self-talk callback, and lParam is the user it
                    // concerns; notifySelfTalkResult ignores events for other users.
                    notifySelfTalkResult(status, lParam);
                }
            });
            return true;
        }

        @Override
        public final boolean onConfStatusChanged2(final int cmd, final long param) {
            SdkHandlerProvider.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    // param is handed on as the user id reported in the promote and demote result
                    // callbacks.
                    notifyUserCmdResult(cmd, param);
                }
            });
            return true;
        }
    };

    /**
     * Registration happens at construction, so events are received as soon as the controller
     * exists, even before any InMeetingWebinarListener is added.
     */
    public InMeetingWebinarControllerImpl() {
        SdkConfUIBridge.getInstance().addListener(this.confUIListener);
        SDKMeetingEventSinkUI.getInstance().addListener(this.meetingEventListener);
    }

    @Override
    public final void addListener(InMeetingWebinarListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void removeListener(InMeetingWebinarListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Promotes an attendee to panelist. The checks run in a fixed order, and the first one that
     * fails returns its code with no side effect. The timestamp is set only after a JID is found,
     * so rejected calls do not restart the 500 ms window.
     */
    @Override
    public final MobileRTCSDKError promptAttendee2Panelist(long userId) {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        // reject requests made within 500 ms of the previous role change
        if (System.currentTimeMillis() - this.lastActionTime <= 500L)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        if (!MeetingStatusUtil.isCallerValidForSdk()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (!MeetingStatusUtil.isWebinarMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (!MeetingStatusUtil.isMyselfHostOrCoHost()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            CmmUser cmmUser = ConfMgr.getInstance().getUserById(userId);
            // An unknown node id skips the eligibility checks here; the JID lookup below then
            // decides, and an empty or null JID gives SDKERR_INVALID_PARAMETER.
            if (cmmUser != null) {
                String id = cmmUser.getUserZoomID();
                boolean bOriginalHost = ConfMgr.getInstance().isUserOriginalorAltHost(id);
                // Users flagged as pure call-in or H.323, or whose id matches the original or
                // alternative host, are refused with SDKERR_WRONG_USEAGE.
                if (cmmUser.isPureCallInUser() || cmmUser.isH323User() || bOriginalHost)
                    return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
            ZoomQAComponent comp = ConfMgr.getInstance().getQAComponent();
            if (comp == null) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            } else {
                // The role change is addressed by JID, not node id, so the QA component must map
                // one to the other.
                String jid = comp.getUserJIDByNodeID(userId);
                if (ZmStringUtils.isEmptyOrNull(jid))
                    return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                // The timestamp is set before the call, so the throttle applies even when
                // promotePanelist returns false.
                this.lastActionTime = System.currentTimeMillis();
                return ConfMgr.getInstance().promotePanelist(jid) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }
    }

    /**
     * Demotes a panelist with the same gates as promoteAttendee2Panelist, except that an unknown
     * user id fails at once with SDKERR_INVALID_PARAMETER instead of reaching the JID lookup.
     */
    @Override
    public final MobileRTCSDKError depromptPanelist2Attendee(long userId) {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        // reject requests made within 500 ms of the previous role change
        if (System.currentTimeMillis() - this.lastActionTime <= 500L)
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        if (!MeetingStatusUtil.isCallerValidForSdk()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (!MeetingStatusUtil.isWebinarMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (!MeetingStatusUtil.isMyselfHostOrCoHost()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            CmmUser cmmUser = ConfMgr.getInstance().getUserById(userId);
            if (cmmUser == null) {
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            } else {
                String id = cmmUser.getUserZoomID();
                boolean bOriginalHost = ConfMgr.getInstance().isUserOriginalorAltHost(id);
                if (cmmUser.isPureCallInUser() || cmmUser.isH323User() || bOriginalHost)
                    return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
                ZoomQAComponent comp = ConfMgr.getInstance().getQAComponent();
                if (comp == null) {
                    return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
                } else {
                    String jid = comp.getUserJIDByNodeID(userId);
                    if (ZmStringUtils.isEmptyOrNull(jid))
                        return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                    // As in the promote path, the timestamp is set before the call, so a failed
                    // downgrade still starts the throttle window.
                    this.lastActionTime = System.currentTimeMillis();
                    return ConfMgr.getInstance().downgradeToAttendee(jid) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
                }
            }
        }
    }

    /**
     * The result comes from the conference context's view-only-client support flag; a null context
     * or a disallowed SDK state yields false.
     */
    @Override
    public final boolean isSupportAttendeeTalk() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return false;
        else {
            CmmConfContext context = ConfMgr.getInstance().getConfContext();
            return context != null && context.isMMRSupportViewOnlyClient();
        }
    }

    /**
     * Sends user command 28 for the target. State is read from the QA buddy first, so allowing
     * someone who can already talk returns SDKERR_WRONG_USEAGE without sending anything, and an
     * unknown node id returns SDKERR_INVALID_PARAMETER.
     */
    @Override
    public final MobileRTCSDKError allowAttendeeTalk(long userId) {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isCallerValidForSdk())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isWebinarMeeting())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isMyselfHostOrCoHost())
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        else {
            ZoomQABuddy qaBuddy = ZoomQAUtil.getQABuddyByNodeId(userId);
            if (qaBuddy == null) {
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            } else if (qaBuddy.isAttendeeCanTalk()) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            } else {
                return ConfMgr.getInstance().handleUserCmd(28, userId) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }
    }

    /**
     * Mirrors allowAttendeeTalk with user command 29, and proceeds only while the buddy can
     * currently talk.
     */
    @Override
    public final MobileRTCSDKError disAllowAttendeeTalk(long userId) {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isCallerValidForSdk())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isWebinarMeeting())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isMyselfHostOrCoHost())
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        else {
            ZoomQABuddy qaBuddy = ZoomQAUtil.getQABuddyByNodeId(userId);
            if (qaBuddy == null) {
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            } else if (!qaBuddy.isAttendeeCanTalk()) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            } else {
                return ConfMgr.getInstance().handleUserCmd(29, userId) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }
    }

    /**
     * Command 113 is sent only while start video is disabled. A null status object falls to the
     * else branch and returns SDKERR_WRONG_USEAGE, just like video that is already enabled.
     */
    @Override
    public final MobileRTCSDKError allowPanelistStartVideo() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isCallerValidForSdk())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isWebinarMeeting())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isMyselfHostOrCoHost())
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        else {
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status != null && status.isStartVideoDisabled()) {
                return ConfMgr.getInstance().handleConfCmd(113) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            } else {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
        }
    }

    /**
     * Mirrors allowPanelistStartVideo with command 114, and is valid only while start video is
     * enabled.
     */
    @Override
    public final MobileRTCSDKError disallowPanelistStartVideo() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isCallerValidForSdk())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isWebinarMeeting())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isMyselfHostOrCoHost())
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        else {
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status != null && !status.isStartVideoDisabled()) {
                return ConfMgr.getInstance().handleConfCmd(114) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
            } else {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
        }
    }

    /**
     * This is the inverse of isStartVideoDisabled; a null status object yields false.
     */
    @Override
    public final boolean isAllowPanellistStartVideo() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return false;
        else {
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            return status != null && !status.isStartVideoDisabled();
        }
    }

    /**
     * Sends conference command 116 only when chat is not already allowed. On success the local
     * status object is also set to privilege value 1. A null status skips that update but still
     * reports SDKERR_SUCCESS.
     */
    @Override
    public final MobileRTCSDKError allowAttendeeChat() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isCallerValidForSdk())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isWebinarMeeting())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isMyselfHostOrCoHost())
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        else if (ConfMgr.getInstance().isAllowAttendeeChat()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            boolean result = ConfMgr.getInstance().handleConfCmd(116);
            if (result) {
                CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
                if (status != null)
                    status.changeAttendeeChatPriviledge(1);
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    /**
     * Mirrors allowAttendeeChat with command 117 and privilege value 4, and runs only while chat
     * is currently allowed.
     */
    @Override
    public final MobileRTCSDKError disallowAttendeeChat() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isCallerValidForSdk())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isWebinarMeeting())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        else if (!MeetingStatusUtil.isMyselfHostOrCoHost())
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        else if (!ConfMgr.getInstance().isAllowAttendeeChat()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            boolean result = ConfMgr.getInstance().handleConfCmd(117);
            if (result) {
                CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
                if (status != null)
                    status.changeAttendeeChatPriviledge(4);
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    /**
     * Returns false when SDK actions are not allowed, and otherwise reads the conference manager's
     * chat setting directly.
     */
    @Override
    public final boolean isAllowAttendeeChat() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true))
            return false;
        else {
            return ConfMgr.getInstance().isAllowAttendeeChat();
        }
    }

    /**
     * Dispatches conference-command results to listeners, only when the local user is host or
     * co-host and not in silent mode. For cmd 28 it rereads the chat setting to pick the allow or
     * disallow callback. Commands 110 and 111 report promote and demote with the given id, and 29
     * or any other value is ignored. Every path returns true.
     */
    private boolean notifyUserCmdResult(int cmd, long userid) {
        if (MeetingStatusUtil.isInSilentMode())
            return true;
        if (!MeetingStatusUtil.isMyselfHostOrCoHost()) {
            return true;
        }
        IListener[] listeners = this.listeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                InMeetingWebinarListener webinarListener = (InMeetingWebinarListener) listener;
                switch (cmd) {
                    case 28:
                        // The setting is read inside the loop, so each listener sees it as it
                        // stands at the moment that listener is called.
                        boolean allow = this.isAllowAttendeeChat();
                        if (allow) {
                            webinarListener.onAllowAttendeeChatResult();
                        } else {
                            webinarListener.onDisallowAttendeeChatResult();
                        }
                        break;
                    case 110:
                        webinarListener.onPromptAttendee2PanelistResult(userid);
                        break;
                    case 111:
                        webinarListener.onDepromptPanelist2AttendeeResult(userid);
                        break;
                    case 29:
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Fires onSelfAllowTalkNotification for 28 and onSelfDisallowTalkNotification for 29 when the
     * event concerns the local user. A null status object is treated as the local user. Silent
     * mode returns true without notifying, and false comes back only for another user's event.
     */
    private boolean notifySelfTalkResult(int val, long userId) {
        if (MeetingStatusUtil.isInSilentMode())
            return true;
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
        if (confStatusObj == null || confStatusObj.isMyself(userId)) {
            IListener[] listeners = this.listeners.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    InMeetingWebinarListener webinarListener = (InMeetingWebinarListener) listener;
                    switch (val) {
                        case 28:
                            webinarListener.onSelfAllowTalkNotification();
                            break;
                        case 29:
                            webinarListener.onSelfDisallowTalkNotification();
                            break;
                        default:
                            break;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a start-video permission change as one of two callbacks; it is suppressed in silent
     * mode and in view-only meetings.
     */
    private void notifyPanelistVideoStatus(boolean allow) {
        if (MeetingStatusUtil.isInSilentMode())
            return;
        if (MeetingStatusUtil.isViewOnlyMeeting()) {
            return;
        }
        IListener[] listeners = this.listeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                InMeetingWebinarListener webinarListener = (InMeetingWebinarListener) listener;
                if (allow) {
                    webinarListener.onAllowPanelistStartVideoNotification();
                } else {
                    webinarListener.onDisallowPanelistStartVideoNotification();
                }
            }
        }
    }

    /**
     * Passes each attendee talk-status change to listeners with its arguments unchanged, under the
     * same silent-mode and view-only suppression.
     */
    private void notifyAttendeeAudioStatus(long userId, boolean isTalkable, boolean promptByMyself) {
        if (MeetingStatusUtil.isInSilentMode())
            return;
        if (MeetingStatusUtil.isViewOnlyMeeting()) {
            return;
        }
        IListener[] listeners = this.listeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                InMeetingWebinarListener webinarListener = (InMeetingWebinarListener) listener;
                webinarListener.onAttendeeAudioStatusNotification(userId, isTalkable, promptByMyself);
            }
        }
    }
}
