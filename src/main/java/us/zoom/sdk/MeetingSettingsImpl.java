/*
 * Maps each meeting setting onto one of four stores: app preference keys via PreferenceUtil,
 * numbered policy values in ZMPolicyDataHelper, the PTSettingHelper and PTApp native settings, and
 * SDK singletons such as SDKMeetingSettings and GalleryCapacityManager. Most setters and getters
 * touch one store and share nothing but the key or policy id they both use. A few settings span
 * two stores: voice auto-connect writes two policy ids, and the join/leave tip writes a preference
 * plus a policy. Some values are saved inverted, such as the closed caption and meeting
 * notification flags, so callers must use the paired getter rather than reading the key directly.
 * Preference getters fall back to false or null when a key was never saved.
 */
package us.zoom.sdk;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTSettingHelper;
import com.zipow.videobox.sdk.InMeetingNotificationRegistry;
import com.zipow.videobox.sdk.SDKMeetingSettings;
import com.zipow.videobox.util.NotificationMgr;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMPolicyDataHelper;
import com.zipow.videobox.view.video.GalleryCapacityManager;

import us.zipow.mdm.ZMMdmManager;
import us.zipow.mdm.ZoomMdmPolicyProvider;

/**
 * Holds no fields, so every call reads or writes the backing store directly and two instances
 * always see the same values.
 */
final class MeetingSettingsImpl implements  MeetingSettingsHelper{
    @Override
    public void setAutoConnectVoIPWhenJoinMeeting(boolean isAutoConnect) {
        // Writes both policy 27 and policy 251 so the paired getter, which needs both to agree,
        // reports the new state.
        ZMPolicyDataHelper.getInstance().setBooleanValue(27, isAutoConnect);

        // Policy 251 holds an int, so the boolean is stored as 1 for on and 0 for off.
        if(isAutoConnect){
            ZMPolicyDataHelper.getInstance().setIntValue(251, 1);
        }else{
            ZMPolicyDataHelper.getInstance().setIntValue(251, 0);
        }
    }

    @Override
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() {
        // Both start as "off" so a failed query leaves that half false and makes the whole result
        // false.
        int autoJoinVoip = 0;
        boolean autoJoinVoipEnable = false;

        ZMPolicyDataHelper.IntQueryResult result = ZMPolicyDataHelper.getInstance().queryIntValue(251);
        if(result.isSuccess())
        {
            autoJoinVoip = result.getResult();
        }

        ZMPolicyDataHelper.BooleanQueryResult autoVoipResult = ZMPolicyDataHelper.getInstance().queryBooleanValue(27);
        if(autoVoipResult.isSuccess())
        {
            autoJoinVoipEnable = autoVoipResult.getResult();
        }

        // Returns true only when policy 251 reads 1 and policy 27 reads true; for example, if the
        // 251 query fails, autoJoinVoip stays 0 and the result is false even when 27 is true.
        return (autoJoinVoip == 1) && autoJoinVoipEnable;
    }

    @Override
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean isMuteMic) {
        PTSettingHelper helper = PTApp.getInstance().getSettingHelper();
        // Without a setting helper the native settings are not ready, so the call is dropped and
        // the stored value stays as it was.
        if(helper == null){
            return;
        }

        // The write goes through a static method; the helper instance is used only as the
        // readiness check above.
        PTSettingHelper.SetAlwaysMuteMicWhenJoinVoIP(isMuteMic);

    }

    @Override
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() {
        PTSettingHelper helper = PTApp.getInstance().getSettingHelper();
        // Reports false, not the stored value, while no setting helper exists.
        if(helper == null){
            return false;
        }

        return PTSettingHelper.AlwaysMuteMicWhenJoinVoIP();
    }

    @Override
    public void setTurnOffMyVideoWhenJoinMeeting(boolean isTurnOffVideo) {
        PTSettingHelper helper = PTApp.getInstance().getSettingHelper();
        if(helper == null){
            return;
        }

        helper.setNeverStartVideoWhenJoinMeeting(isTurnOffVideo);
    }

    @Override
    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() {
        PTSettingHelper helper = PTApp.getInstance().getSettingHelper();
        if(helper == null){
            return false;
        }

        return helper.neverStartVideoWhenJoinMeeting();
    }

    @Override
    public void setKubiDeviceEnabled(boolean isEnable) {
        // Saved only in app preferences; the getter returns false until this has been called.
        PreferenceUtil.saveBooleanValue("enable_kubi_device", isEnable);
    }

    @Override
    public boolean isKubiDeviceEnabled() {
        return PreferenceUtil.readBooleanValue( "enable_kubi_device", false);
    }

    @Override
    public void setPreferredCameraAntibanding(String antibanding) {
        PreferenceUtil.saveStringValue( "camera_antibanding", antibanding);
    }

    @Override
    public String getPreferredCameraAntibanding() {
        // Returns null when no antibanding value has been saved.
        return PreferenceUtil.readStringValue( "camera_antibanding",null);
    }

    @Override
    public boolean isHideNoVideoUsersEnabled() {
        // Reads policy 40 from the MDM policy provider, and only when the provider exists and that
        // policy is available; in every other case the result is false.
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if(zoomMdmPolicyProvider != null){
            if(!zoomMdmPolicyProvider.isPolicyUnavailable(40)){
                return zoomMdmPolicyProvider.getBooleanPolicy(40);
            }
        }

        return false;
    }

    @Override
    public void setHideNoVideoUsersEnabled(boolean isHide) {
        // Writes through a static PTSettingHelper call, not to the MDM policy that the getter
        // above reads.
        PTSettingHelper.SetHideNoVideoUserInWallView(isHide);
    }

    @Override
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() {
        // Both layout-switch values live in SDKMeetingSettings, so the enable flag and the
        // threshold share one singleton.
        return SDKMeetingSettings.getInstance().isSwitchVideoLayoutByUserCountEnabled();
    }

    @Override
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean isEnable) {
        SDKMeetingSettings.getInstance().setSwitchVideoLayoutByUserCountEnabled(isEnable);
    }

    @Override
    public int getSwitchVideoLayoutUserCountThreshold() {
        return SDKMeetingSettings.getInstance().getSwitchVideoLayoutUserCountThreshold();
    }

    @Override
    public void setSwitchVideoLayoutUserCountThreshold(int countThreshold) {
        SDKMeetingSettings.getInstance().setSwitchVideoLayoutUserCountThreshold(countThreshold);
    }

    @Override
    public void setGalleryVideoViewDisabled(boolean isDisable) {
        PreferenceUtil.saveBooleanValue("no_gallery_videos_view", isDisable);
    }

    @Override
    public boolean isGalleryVideoViewDisabled() {
        return PreferenceUtil.readBooleanValue( "no_gallery_videos_view", false);
    }

    @Override
    public void setGalleryViewCapacity(int capacity) {
        // The capacity is kept by GalleryCapacityManager, so any range rule on it is applied
        // there.
        GalleryCapacityManager.getInstance().setCapacity(capacity);
    }

    @Override
    public int getGalleryViewCapacity() {
        return GalleryCapacityManager.getInstance().getCapacity();
    }

    @Override
    public boolean isAlwaysShowMeetingToolbarEnabled() {
        return PreferenceUtil.readBooleanValue("always_show_meeting_toolbar", false);
    }

    @Override
    public void setAlwaysShowMeetingToolbarEnabled(boolean isEnable) {
        PreferenceUtil.saveBooleanValue("always_show_meeting_toolbar", isEnable);
    }

    @Override
    public boolean isNoVideoTileOnShareScreenEnabled() {
        return PreferenceUtil.readBooleanValue("no_video_tile_on_share_screen", false);
    }

    @Override
    public void setNoVideoTileOnShareScreenEnabled(boolean isEnable) {
        PreferenceUtil.saveBooleanValue("no_video_tile_on_share_screen", isEnable);
    }

    @Override
    public void setLargeShareVideoSceneEnabled(boolean isEnable) {
        PreferenceUtil.saveBooleanValue("large_share_video_scene_mode", isEnable);
    }

    @Override
    public boolean isLargeShareVideoSceneEnabled() {
        return PreferenceUtil.readBooleanValue( "large_share_video_scene_mode", false);
    }

    @Override
    public boolean isNoLeaveMeetingButtonForHostEnabled() {
        return PreferenceUtil.readBooleanValue("no_leave_meeting_button_for_host", false);
    }

    @Override
    public void setNoLeaveMeetingButtonForHostEnabled(boolean isEnable) {
        PreferenceUtil.saveBooleanValue("no_leave_meeting_button_for_host", isEnable);
    }

    @Override
    public boolean isNoUserJoinOrLeaveTipEnabled() {
        return PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip", false);
    }

    @Override
    public void setNoUserJoinOrLeaveTipEnabled(boolean isEnable) {
        PreferenceUtil.saveBooleanValue("no_user_join_or_leave_tip", isEnable);
        // Also writes policy 250 with the opposite value, so enabling "no tip" stores true in the
        // preference and false in the policy.
        ZMPolicyDataHelper.getInstance().setBooleanValue(250, !isEnable);
    }

    @Override
    public void setHideFullPhoneNumber4PureCallinUser(boolean hidden) {
        // Forwarded to PTApp with no paired getter in this class, so the value cannot be read back
        // here.
        PTApp.getInstance().enableHideFullPhoneNumber4PureCallinUser(hidden);
    }

    @Override
    public boolean isCustomizedMeetingUIEnabled() {
        // True only when PTApp allows a customized UI and the preference is set; if PTApp
        // disallows it, a previously saved true is ignored.
        return PTApp.getInstance().isSdkEnableCustomizedUI() && PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false);
    }

    @Override
    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        // When the customized UI is not allowed the request is dropped silently, so the preference
        // keeps its previous value.
        if (!PTApp.getInstance().isSdkEnableCustomizedUI()) {
            return;
        }
        PreferenceUtil.saveBooleanValue("sdk_use_customized_meeting_ui", enabled);
    }

    @Override
    public void setConfNotificationChannelId(String channelId) {
        PreferenceUtil.saveStringValue("sdk_conf_notification_channel_id", channelId);
    }

    @Override
    public void setClaimHostWithHostKeyActionEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue("sdk_enable_claim_host_with_hostkey", enabled);
    }

    @Override
    public void setNoInviteH323RoomCallOutEnabled(boolean noInvite) {
        PreferenceUtil.saveBooleanValue("sdk_no_invite_room_call_out", noInvite);
    }

    @Override
    public void setNoInviteH323RoomCallInEnabled(boolean noInvite) {
        PreferenceUtil.saveBooleanValue("sdk_no_invite_room_call_in", noInvite);
    }

    @Override
    public void setClosedCaptionHidden(boolean hidden) {
        // Stored inverted under an "enabled" key: hiding captions saves false.
        PreferenceUtil.saveBooleanValue("closed_caption_enabled", !hidden);
    }

    @Override
    public boolean isHideClosedCaption() {
        // Inverts the stored flag, so with the key never saved the default false becomes true,
        // which reports captions as hidden.
        return !PreferenceUtil.readBooleanValue("closed_caption_enabled", false);
    }

    @Override
    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable) {
        PTApp.getInstance().enableForceAutoStartMyVideoWhenJoinMeeting(enable);
    }

    @Override
    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enable) {
        PTApp.getInstance().enableForceAutoStopMyVideoWhenJoinMeeting(enable);
    }

    @Override
    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) {
        PTApp.getInstance().disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(disable);
    }

    @Override
    public void disableShowMeetingNotification(boolean disable) {
        // Stored inverted: disabling the notification saves false under the enable key.
        PreferenceUtil.saveBooleanValue("sdk_enable_conf_notification", !disable);
    }

    @Override
    public void enable720p(boolean enable) {
        PreferenceUtil.saveBooleanValue("sdk_enable_720p", enable);
    }

    @Override
    public boolean is720PEnabled() {
        // Reads the same key that enable720p writes, defaulting to false.
        return PreferenceUtil.readBooleanValue("sdk_enable_720p", false);
    }

    @Override
    public void setVideoOnWhenMyShare(boolean enable) {
        PreferenceUtil.saveBooleanValue("sdk_enable_video_on_when_my_share", enable);
    }

    @Override
    public void disableChatUI(boolean disable) {
        PreferenceUtil.saveBooleanValue("sdk_no_chat", disable);
    }

    @Override
    public void hideAnnotationInScreenShareToolbar(boolean hide) {
        PreferenceUtil.saveBooleanValue("sdk_hide_screen_share_toolbar_annotation", hide);
    }

    @Override
    public boolean isHideAnnotationInScreenShareToolbar() {
        return PreferenceUtil.readBooleanValue("sdk_hide_screen_share_toolbar_annotation", false);
    }

    @Override
    public void hideStopShareInScreenShareToolbar(boolean hide) {
        PreferenceUtil.saveBooleanValue("sdk_hide_screen_share_toolbar_stopshare", hide);
    }

    @Override
    public boolean isHideStopShareInScreenShareToolbar() {
        return PreferenceUtil.readBooleanValue("sdk_hide_screen_share_toolbar_stopshare", false);
    }

    @Override
    public void setConfNotificationPriority(int priority) {
        // The priority int is saved unchanged, with no range check here.
        PreferenceUtil.saveIntValue("sdk_meeting_notification_priority", priority);
    }

    @Override
    public void hiddenQA(boolean hiddenQA) {
        PreferenceUtil.saveBooleanValue("sdk_meeting_hidden_qa", hiddenQA);
    }

    @Override
    public void hiddenPoll(boolean hiddenPoll) {
        PreferenceUtil.saveBooleanValue("sdk_meeting_hidden_poll", hiddenPoll);
    }

    @Override
    public void enableShowMyMeetingElapseTime(boolean enable) {
        PreferenceUtil.saveBooleanValue("show_timer_enabled", enable);
    }

    @Override
    public boolean isShowMyMeetingElapseTimeEnabled() {
        return PreferenceUtil.readBooleanValue("show_timer_enabled", false);
    }

    @Override
    public void setCustomizedNotificationData(CustomizedNotificationData customizedNotificationData,InMeetingNotificationHandle handle) {
        // Sets the notification data and the handle together so both are in place before the next
        // in-meeting notification.
        NotificationMgr.setCustomizedNotificationData(customizedNotificationData);
        InMeetingNotificationRegistry.setHandle(handle);
    }

    @Override
    public void disableShowVideoPreviewWhenJoinMeeting(boolean disable) {
        // Stored in the native setting through a static call with no readiness check, unlike the
        // video and microphone setters above.
        PTSettingHelper.SetNeverConfirmVideoPrivacyWhenJoinMeeting(disable);
    }

    @Override
    public boolean isDisableShowVideoPreviewWhenJoinMeeting() {
        return PTSettingHelper.NeverConfirmVideoPrivacyWhenJoinMeeting();
    }

    @Override
    public void disableLeaveMeetingWhenTaskRemoved(boolean disable) {
        PreferenceUtil.saveBooleanValue("disable_leave_task_removed", disable);
    }

    @Override
    public void enableMicOriginalInput(boolean enable) {
        PTSettingHelper.SetOriginalSoundChangable(enable);
    }


    @Override
    public boolean isMicOriginalInputEnable() {
        // The query result may be null, so it is checked before use.
        ZMPolicyDataHelper.BooleanQueryResult result =PTSettingHelper.IsOriginalSoundChangable();
        // A null or failed query reports false, not an error.
        if (result != null && result.isSuccess()) {
            return result.getResult();
        }
        return false;

    }

    @Override
    public boolean disableConfidentialWatermark(boolean disabled) {
        // Returns whatever PTApp reports for the request, unchanged.
        return PTApp.getInstance().disableConfidentialWatermark(disabled);
    }

    @Override
    public void disableCopyMeetingUrl(boolean disable) {
        PreferenceUtil.saveBooleanValue("disable_copy_url", disable);
    }

}
