/*
 * Exposes the current meeting's cloud recording state and controls by delegating to the
 * conference's RecordMgr, reached through the ConfMgr singleton. Every method first calls
 * MeetingStatusUtil.isSdkActionAllowed(true) and then fetches RecordMgr. If either step fails,
 * queries answer false and commands answer SDKERR_WRONG_USEAGE. The four commands also require
 * isCurrentUserHostOrCoHost. The class holds no state, so each call reads live meeting state.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.RecordMgr;

final class CloudRecordControllerImpl implements InMeetingCloudRecordController {

    @Override
    public final boolean isCloudRecordEnabled() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return false;
        }
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }

        return recordMgr.canStartCMR();
    }

    @Override
    public final MobileRTCSDKError startCloudRecord() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // The role check runs before RecordMgr is fetched, so a non-host gets SDKERR_NO_PERMISSION
        // even when RecordMgr is missing.
        if (isCurrentUserHostOrCoHost()) {
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            if (recordMgr == null) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
            if (!recordMgr.canStartCMR()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }

            // A false from startCMR after canStartCMR passed is reported as SDKERR_OTHER_ERROR,
            // which keeps it apart from the permission failure above.
            boolean bSuccess = recordMgr.startCMR();
            if (bSuccess) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public final MobileRTCSDKError stopCloudRecord() {

        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (isCurrentUserHostOrCoHost()) {
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            if (recordMgr == null) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }

            // No canControlCMR check is made here. stopRecord is passed the value of
            // isCMRInProgress(), read just before the call.
            boolean bSuccess = recordMgr.stopRecord(recordMgr.isCMRInProgress());
            if (bSuccess) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public final MobileRTCSDKError pauseCloudRecord() {

        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (isCurrentUserHostOrCoHost()) {
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            if (recordMgr == null) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
            // Pause and resume are gated on canControlCMR rather than canStartCMR, and a refusal
            // is reported as a permission error.
            if (!recordMgr.canControlCMR()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }

            boolean bSuccess = recordMgr.pauseCMR();
            if (bSuccess) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public final MobileRTCSDKError resumeCloudRecord() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (isCurrentUserHostOrCoHost()) {
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            if (recordMgr == null) {
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
            if (!recordMgr.canControlCMR()) {
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            }

            boolean bSuccess = recordMgr.resumeCMR();
            if (bSuccess) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }

            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    @Override
    public final boolean isCloudRecordInProgress() {
        // Each query returns false when the SDK action is disallowed or RecordMgr is null, so a
        // false cannot tell an idle recording from unavailable state.
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return false;
        }
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }

        return recordMgr.isCMRInProgress();
    }

    @Override
    public final boolean isCloudRecordPaused() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return false;
        }
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }
        return recordMgr.isCMRPaused();
    }

    @Override
    public final boolean isMeetingBeingRecording() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return false;
        }
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }
        // This asks RecordMgr a different question from isRecordingMeetingOnCloud below, so the
        // two results can differ.
        return recordMgr.theMeetingisBeingRecording();
    }

    @Override
    public final boolean isRecordingMeetingOnCloud() {
        if (!MeetingStatusUtil.isSdkActionAllowed(true)) {
            return false;
        }
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }
        return recordMgr.recordingMeetingOnCloud();
    }

    /**
     * True only when the own user exists, isHost() or isCoHost() is true, and isBOModerator() is
     * false. A null user, such as before the meeting user is loaded, makes every command return
     * SDKERR_NO_PERMISSION.
     */
    private static boolean isCurrentUserHostOrCoHost() {
        CmmUser myself = ConfMgr.getInstance().getMyself();

        return myself != null &&
                (myself.isHost() || myself.isCoHost()) &&
                !myself.isBOModerator();
    }
}
