/*
 * Applies SDK meeting-UI customization in three ways: it writes flags to the SdkMeetingUIConfig
 * singleton, controls the mini meeting window through SdkMiniMeetingController, and saves webinar
 * registration defaults to PreferenceStore. All the page-switch methods go through
 * switchToPageIndex with a fixed index for each target.
 */
package us.zoom.sdk;

import com.zipow.videobox.sdk.SdkMeetingUIConfig;
import com.zipow.videobox.sdk.SdkMiniMeetingController;
import com.zipow.videobox.util.PreferenceStore;

final class ZoomUIServiceImpl implements ZoomUIService {
   /**
    * Each public switch method passes its own constant: next page 0, previous page 1, active
    * speaker 2, drive scene 3 and video wall 4.
    */
   private static void switchToPageIndex(int pageIndex) {
      SdkMeetingUIConfig.getInstance().switchVideoPage(pageIndex);
   }

   @Override
   public final void prePopulateWebinarRegistrationInfo(String emailAddr, String userName) {
      // A null argument leaves the stored value for that key untouched, so callers can set only
      // the name or only the email.
      if (userName != null) {
         PreferenceStore.saveString("screen_name", userName);
      }

      if (emailAddr != null) {
         PreferenceStore.saveString("email", emailAddr);
      }

   }

   @Override
   public final void setZoomUIDelegate(ZoomUIDelegate uiDelegate) {
      // The delegate is stored on the singleton config, not on this object, so every
      // ZoomUIServiceImpl shares it.
      SdkMeetingUIConfig.getInstance().setZoomUIDelegate(uiDelegate);
   }

   @Override
   public final void hideReactionsOnMeetingUI(boolean isHide) {
      SdkMeetingUIConfig.getInstance().setHideReactions(isHide);
   }

   @Override
   public final void hideDisconnectAudio(boolean isHide) {
      SdkMeetingUIConfig.getInstance().setHideDisconnectAudio(isHide);
   }

   @Override
   public final void hiddenChangeToAttendee(boolean isHide) {
      SdkMeetingUIConfig.getInstance().setHideChangeToAttendee(isHide);
   }

   @Override
   public final void hiddenPromoToPanelist(boolean isHide) {
      SdkMeetingUIConfig.getInstance().setHidePromoteToPanelist(isHide);
   }

   @Override
   public final void hideMiniMeetingWindow() {
      SdkMiniMeetingController.getInstance().hideMiniMeetingWindow();
   }

   @Override
   public final void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize miniMeetingViewSize) {
      SdkMiniMeetingController.getInstance().setMiniMeetingViewSize(miniMeetingViewSize);
   }

   @Override
   public final void enableMinimizeMeeting(boolean enabled) {
      SdkMeetingUIConfig.getInstance().setMinimizeMeetingEnabled(enabled);
   }

   @Override
   public final void disableFreeMeetingNeedAdminUpgradeTips(boolean disable) {
      SdkMeetingUIConfig.getInstance().setFreeMeetingUpgradeTipsDisabled(disable);
   }

   @Override
   public final void switchToNextPage() {
      switchToPageIndex(0);
   }

   @Override
   public final void switchToPreviousPage() {
      switchToPageIndex(1);
   }

   @Override
   public final void switchToActiveSpeaker() {
      switchToPageIndex(2);
   }

   @Override
   public final void switchToDriveScene() {
      switchToPageIndex(3);
   }

   @Override
   public final void switchToVideoWall() {
      switchToPageIndex(4);
   }

   /**
    * The constructor is protected in a final class, so only code in us.zoom.sdk can create
    * instances.
    */
   protected ZoomUIServiceImpl() {
   }
}
