/*
 * Static helpers that answer questions about the current meeting from the ConfMgr singleton and
 * build InMeetingUserInfo snapshots from native user objects. isSdkActionAllowed chains the
 * readiness checks that gate SDK actions. The role helpers combine the host, co-host, webinar and
 * view-only flags. The two factories copy fields from a CmmUser or a ZoomQABuddy into a new
 * InMeetingUserInfo, and isCallerValidForSdk asks the SDK conference context whether the calling
 * method may run.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SDKConfContext;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.mainboard.Mainboard;

final class MeetingStatusUtil {
   /**
    * Stack depth that isCallerValidForSdk reads to find the frame whose class and method name are
    * checked.
    */
   private static final int CALLER_FRAME_INDEX = 3;

   private static boolean isSdkConfAppCreated() {
      Mainboard mainboard = Mainboard.getMainboard();
      return mainboard != null && mainboard.isSDKConfAppCreated();
   }

   public static boolean isInSilentMode() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext != null && confContext.inSilentMode();
   }

   /**
    * The checks run in order and stop at the first failure: conference app created, conference
    * connected, not in silent mode and, only when checkViewOnly is true, not a view-only webinar.
    */
   public static boolean isSdkActionAllowed(boolean checkViewOnly) {
      if (!isSdkConfAppCreated()) {
         return false;
      } else if (!ConfMgr.getInstance().isConfConnected()) {
         return false;
      } else if (isInSilentMode()) {
         return false;
      } else {
         return !checkViewOnly || !isViewOnlyMeeting();
      }
   }

   private static boolean isSdkActionAllowedByDefault() {
      return isSdkActionAllowed(true);
   }

   public static boolean isWebinarMeeting() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      return confContext != null ? confContext.isWebinar() : false;
   }

   public static boolean isMyselfHost() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null && myself.isHost();
   }

   public static boolean isMyselfHostOrCoHost() {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      return myself != null && (myself.isHost() || myself.isCoHost());
   }

   /**
    * The view-only flag counts only in a webinar, so a regular meeting is never reported as
    * view-only here.
    */
   public static boolean isViewOnlyMeeting() {
      return isWebinarMeeting() && ConfMgr.getInstance().isViewOnlyMeeting();
   }

   public static InMeetingUserInfo createUserInfo(CmmUser user) {
      InMeetingUserInfo userInfo = new InMeetingUserInfo();
      userInfo.setUserId(user.getNodeId());
      userInfo.setUserName(user.getScreenName());
      // The waiting-room field is filled from the user's silent-mode flag.
      userInfo.setInWaitingRoom(user.inSilentMode());
      userInfo.setRaisedHandState(user.getRaiseHandState());
      userInfo.setAvatarPath(user.getSmallPicPath());
      userInfo.setH323User(user.isH323User());
      userInfo.setPureCallInUser(user.isPureCallInUser());
      userInfo.setParticipantID(user.getParticipantID());
      // Role precedence runs host, then co-host, then attendee when the meeting is not a webinar
      // or the user is view-only, and panelist otherwise. For example, a non-host, non-view-only
      // user in a webinar becomes a panelist.
      InMeetingUserInfo.InMeetingUserRole role;
      if (user.isHost()) {
         role = InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
      } else if (user.isCoHost()) {
         role = InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
      } else if (!isWebinarMeeting() || user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
         role = InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
      } else {
         role = InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
      }

      // The breakout-room moderator role overrides every role above, host included, but only while
      // the BO manager reports a breakout meeting.
      BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
      if (boMgr != null && boMgr.isInBOMeeting() && user.isBOModerator()) {
         role = InMeetingUserInfo.InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR;
      }

      userInfo.setInMeetingUserRole(role);
      // Video and audio fields are set only when the native status objects exist; otherwise the
      // defaults of the new InMeetingUserInfo remain.
      ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
      if (videoStatus != null) {
         userInfo.getVideoStatus().setSending(videoStatus.getIsSending());
         userInfo.getVideoStatus().setVideoQuality(videoStatus.getVideoQuality());
      }

      ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
      if (audioStatus != null) {
         userInfo.getAudioStatus().setMuted(audioStatus.getIsMuted());
         userInfo.getAudioStatus().setTalking(audioStatus.getIsTalking());
         userInfo.getAudioStatus().setAudioType(audioStatus.getAudiotype());
      }

      // Allow-talk is written only for view-only users, so all other users keep the default
      // webinar attendee status.
      if (user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
         userInfo.getWebinarAttendeeStatus().setAllowTalk(user.isViewOnlyUserCanTalk());
      }

      return userInfo;
   }

   public static InMeetingUserInfo createQABuddyUserInfo(ZoomQABuddy buddy) {
      InMeetingUserInfo userInfo = new InMeetingUserInfo();
      userInfo.setUserId(buddy.getNodeID());
      userInfo.setUserName(buddy.getName());
      userInfo.setRaisedHandState(buddy.getRaiseHandStatus());
      InMeetingUserInfo.InMeetingUserRole role;
      // Role codes 0, 1 and 2 map to attendee, panelist and host. Any other code gives
      // USERROLE_NONE.
      switch (buddy.getRole()) {
         case 0:
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
            break;
         case 1:
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
            break;
         case 2:
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
            break;
         default:
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_NONE;
      }

      userInfo.setInMeetingUserRole(role);
      userInfo.getWebinarAttendeeStatus().setAllowTalk(buddy.isAttendeeCanTalk());
      return userInfo;
   }

   /**
    * Synchronized on the class, so concurrent checks run one at a time. The result starts as true
    * and takes the context's verdict only when a stack frame, the conference context and its SDK
    * context are all present. The name checked has the form class.method.
    */
   public static synchronized boolean isCallerValidForSdk() {
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      boolean isVaild = true;
      StackTraceElement trace = Thread.currentThread().getStackTrace()[CALLER_FRAME_INDEX];
      if (trace != null && confContext != null) {
         SDKConfContext sdkConfCtx = confContext.getSDKConfContext();
         if (sdkConfCtx != null) {
            String curCallerName = trace.getClassName() + "." + trace.getMethodName();
            isVaild = sdkConfCtx.isVaildCallForSDK(curCallerName, 500);
         }
      }

      return isVaild;
   }
}
