/*
 * Declares cloud recording control. Start, stop, pause and resume each return an SDK error code,
 * and the boolean methods report the current recording state.
 */
package us.zoom.sdk;

public interface InMeetingCloudRecordController {
    boolean isCloudRecordEnabled();
    MobileRTCSDKError startCloudRecord();
    MobileRTCSDKError stopCloudRecord();
    MobileRTCSDKError pauseCloudRecord();
    MobileRTCSDKError resumeCloudRecord();
    boolean isCloudRecordInProgress();
    boolean isCloudRecordPaused();
    boolean isMeetingBeingRecording();
    boolean isRecordingMeetingOnCloud();
}
