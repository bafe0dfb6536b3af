/*
 * Handles in-meeting chat: two checks on whether chat is off, two send paths (to one user or to a
 * group), and two host-only setters for the attendee chat privilege, one for webinars and one for
 * regular meetings. Both send paths share a throttle. Any send within minSendIntervalMs of
 * lastSendTimeMs is refused with SDKERR_WRONG_USEAGE, and the stamp is taken once all permission
 * checks pass, just before sending. Permission checks read the conference context, the own user
 * and the conference status from ConfMgr. Webinars route messages differently from regular
 * meetings. The setters write the numeric privilege codes that the send paths later test through
 * getAttendeeChatPriviledge.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.util.QABuddyUtil;

import us.zoom.androidlib.utils.ZmStringUtils;

final class InMeetingChatControllerImpl implements InMeetingChatController {

    /**
     * Time of the last send that passed every check, in System.currentTimeMillis() units. The
     * starting value 0 makes the first send exceed any interval, so it is never throttled.
     */
    private long lastSendTimeMs = 0;

    final private int minSendIntervalMs;

    InMeetingChatControllerImpl() {
        // For example, a send stamped at t=1000 blocks sends until t=1100, and a call at t=1050 is
        // refused without touching the meeting.
        minSendIntervalMs = 100;
    }

    @Override
    public final boolean isChatDisabled() {
        // When the SDK is not in a usable state, both chat checks report chat as disabled (true).
        // This is the opposite default from the recording queries.
        if (!MeetingStatusUtil.isSdkActionAllowed(false)) {
            return true;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        // A null conference context yields false, so chat is reported as enabled.
        return confContext != null && confContext.isChatOff();

    }

    @Override
    public final boolean isPrivateChatDisabled() {
        if (!MeetingStatusUtil.isSdkActionAllowed(false)) {
            return true;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && confContext.isPrivateChatOFF();
    }

    @Override
    public final MobileRTCSDKError sendChatToUser(long userId, String content) {

        // The throttle is checked first, so even calls with bad arguments are refused during the
        // interval.
        if (System.currentTimeMillis() - lastSendTimeMs < minSendIntervalMs) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!MeetingStatusUtil.isSdkActionAllowed(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        CmmUser myself = ConfMgr.getInstance().getMyself();
        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();

        if (confContext == null || myself == null || confStatusObj == null) {
            return MobileRTCSDKError.SDKERR_UNINITIALIZE;
        }
        // userId must be positive and content must be non-empty. Messages to oneself are refused
        // just below through isMyself.
        if (userId <= 0 || ZmStringUtils.isEmptyOrNull(content)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        CmmUser receiver = ConfMgr.getInstance().getUserById(userId);
        if (receiver == null || confStatusObj.isMyself(userId)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        // Receivers for which isH323User or isPureCallInUser is true cannot get chat, and this is
        // reported as wrong usage rather than an invalid parameter.
        if (receiver.isH323User() || receiver.isPureCallInUser()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // Hosts, co-hosts and users with isBOModerator true skip every rule in this block. Anyone
        // else must pass all of them.
        if (!myself.isHostCoHost() && !myself.isBOModerator()) {
            if (confContext.isChatOff() || confContext.isPrivateChatOFF()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }

            // For webinar, view-only attendee is not allowed to send chat messages.
            if (confContext.isWebinar() && ConfMgr.getInstance().isViewOnlyMeeting()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }

            int attendeePrivilege = confStatusObj.getAttendeeChatPriviledge();
            // Codes 4 and 3 are the values changeAttendeeChatPriviledge writes for No_One and
            // Host_Only. Under 4 no private message goes out, and under 3 only a receiver whose
            // isHost() is true may get one.
            if (attendeePrivilege == 4) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }
            if (attendeePrivilege == 3
                    && !receiver.isHost()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }
        }

        // The stamp is taken before sending, so a send that fails below still starts a new
        // throttle interval.
        lastSendTimeMs = System.currentTimeMillis();

        boolean result = false;
        if (confContext.isWebinar()) {
            ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
            ZoomQABuddy qaBuddy = QABuddyUtil.getBuddyByUserId(userId);
            // A receiver counts as view-only when its QA buddy exists, is online and has role 0.
            // Such receivers are reached by JID through sendXmppChatToIndividual, and other online
            // buddies through sendChatMessageTo.
            boolean isViewOnlyAttendee = (qaBuddy == null || qaBuddy.isOfflineUser()) ? false : (qaBuddy.getRole() == 0);
            if (isViewOnlyAttendee) {
                result = ConfMgr.getInstance().sendXmppChatToIndividual(content, qaBuddy.getJID(), true);
            } else if (qaBuddy != null && !qaBuddy.isOfflineUser()) {
                result = ConfMgr.getInstance().sendChatMessageTo(userId, content,
                        false, false, 0);
            }
            // With no online buddy, result stays false and the call returns SDKERR_OTHER_ERROR. A
            // null QA component also returns that error, even after a message was sent.
            if (!result || qaComponent == null) {
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        } else {
            result = ConfMgr.getInstance().sendChatMessageTo(userId, content, false, false, 0);
            if (!result) {
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public final MobileRTCSDKError sendChatToGroup(MobileRTCChatGroup group, String content) {

        if (System.currentTimeMillis() - lastSendTimeMs < minSendIntervalMs) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!MeetingStatusUtil.isSdkActionAllowed(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        CmmUser myself = ConfMgr.getInstance().getMyself();
        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (confContext == null || myself == null || confStatusObj == null) {
            return MobileRTCSDKError.SDKERR_UNINITIALIZE;
        }
        if (ZmStringUtils.isEmptyOrNull(content)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        // Hosts, co-hosts and users with isBOModerator true pass with no checks at all.
        if (myself.isHost() || myself.isCoHost() || myself.isBOModerator()) {

        } else {
            if (confContext.isChatOff()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }

            if (confContext.isWebinar()) {
                ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
                // Without a QA component the sender is treated as a view-only attendee, so the
                // isAllowAttendeeChat check then applies.
                boolean isViewOnlyAttendee = (qaComponent == null) ? true : qaComponent.isWebinarAttendee();
                if (isViewOnlyAttendee && !ConfMgr.getInstance().isAllowAttendeeChat()) {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                }

                if (confContext.isPrivateChatOFF()) {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                }

                // Code 2 is what allowAttendeeChat writes for All_Panelists. Under it, sending to
                // everyone is refused while the panelist group stays open.
                if (confStatusObj.getAttendeeChatPriviledge() == 2
                        && group == MobileRTCChatGroup.MobileRTCChatGroup_All) {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                }

                if (ConfMgr.getInstance().isViewOnlyMeeting() && confStatusObj.getAttendeeChatPriviledge() == 3)
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            } else {
                int attendeePrivilege = confStatusObj.getAttendeeChatPriviledge();
                // In regular meetings, codes 4 (No_One) and 3 (Host_Only) both block group
                // messages.
                if (attendeePrivilege == 4 ||
                        attendeePrivilege == 3) {
                    return MobileRTCSDKError.SDKERR_NO_PERMISSION;
                }
            }

        }

        lastSendTimeMs = System.currentTimeMillis();

        boolean result = false;
        if (confContext.isWebinar()) {
            ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
            // Receiver id 0 addresses the group. Any group other than All or Panelists, including
            // null, leaves result false and ends in SDKERR_OTHER_ERROR.
            if (group == MobileRTCChatGroup.MobileRTCChatGroup_All) {
                result = ConfMgr.getInstance().sendChatMessageTo(0, content, false, false, 0);
            } else if (group == MobileRTCChatGroup.MobileRTCChatGroup_Panelists) {
                // In a view-only meeting, panelists are reached through
                // sendXmppChatToAllPanelists. Otherwise the message goes through sendChatMessageTo
                // with its third argument set to true.
                if (ConfMgr.getInstance().isViewOnlyMeeting())
                    result = ConfMgr.getInstance().sendXmppChatToAllPanelists(content);
                else
                    result = ConfMgr.getInstance().sendChatMessageTo(0, content, true, false, 0);
            }

            if (!result || qaComponent == null) {
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        } else {
            // Outside webinars the group argument is ignored, and every message goes to receiver
            // 0.
            result = ConfMgr.getInstance().sendChatMessageTo(0, content, false, false, 0);
            if (!result) {
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
        }

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }


    @Override
    public final boolean allowAttendeeChat(MobileRTCWebinarChatPriviledge privilege) {

        if (!MeetingStatusUtil.isSdkActionAllowed(false)) {
            return false;
        }

        if (!MeetingStatusUtil.isWebinarMeeting()) {
            return false;
        }

        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null) {
            return false;
        }

        if (!myself.isHostCoHost()) {
            return false;
        }

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
        if (confStatusObj == null) {
            return false;
        }

        if (privilege == MobileRTCWebinarChatPriviledge.No_One) {
            if (confMgr.isAllowAttendeeChat()) {
                confMgr.handleConfCmd(117);
            }
        } else if (privilege == MobileRTCWebinarChatPriviledge.All_Panelists) {
            if (!confMgr.isAllowAttendeeChat()) {
                confMgr.handleConfCmd(116);
            }
            confStatusObj.changeAttendeeChatPriviledge(2);
        } else if (privilege == MobileRTCWebinarChatPriviledge.All_Panelists_And_Attendees) {
            if (!confMgr.isAllowAttendeeChat()) {
                confMgr.handleConfCmd(116);
            }
            confStatusObj.changeAttendeeChatPriviledge(1);
        }

        // A null privilege matches no branch, changes nothing and still returns true.
        return true;
    }

    @Override
    public final boolean changeAttendeeChatPriviledge(MobileRTCMeetingChatPriviledge privilege) {

        if (!MeetingStatusUtil.isSdkActionAllowed(false)) {
            return false;
        }

        if (MeetingStatusUtil.isWebinarMeeting()) {
            return false;
        }

        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null) {
            return false;
        }

        if (!myself.isHostCoHost()) {
            return false;
        }

        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (confStatusObj == null) {
            return false;
        }

        if (privilege == MobileRTCMeetingChatPriviledge.No_One) {
            confStatusObj.changeAttendeeChatPriviledge(4);
        } else if (privilege == MobileRTCMeetingChatPriviledge.Host_Only) {
            confStatusObj.changeAttendeeChatPriviledge(3);
        } else if (privilege == MobileRTCMeetingChatPriviledge.Everyone_Publicly) {
            confStatusObj.changeAttendeeChatPriviledge(5);
        } else if (privilege == MobileRTCMeetingChatPriviledge.Everyone_Publicly_And_Privately) {
            confStatusObj.changeAttendeeChatPriviledge(1);
        }

        return true;
    }

}
