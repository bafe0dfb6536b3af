/*
 * Checks that MeetingSettingsImpl setters and getters agree, and which store backs each setting:
 * the PTApp setting helper, int and boolean policy keys in ZMPolicyDataHelper, PreferenceUtil
 * values, the MDM policy provider, or PTApp flags that gate a setter. Each test writes through the
 * impl and reads back either through the getter or straight from the backing map. A change to the
 * key or store a setting uses therefore shows up here. setUp runs Meeting.start(false) and empties
 * both policy maps before every test.
 */
package us.zoom.sdk;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTSettingHelper;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMPolicyDataHelper;

import org.junit.Before;
import org.junit.Test;

import us.zipow.mdm.ZMMdmManager;
import us.zipow.mdm.ZoomMdmPolicyProvider;

import static org.junit.Assert.*;

public class SettingsTest {
    private final MeetingSettingsImpl settings = new MeetingSettingsImpl();

    @Before
    public void setUp() {
        Meeting.start(false);
        // ZMPolicyDataHelper is reached through getInstance, so its maps outlive one test;
        // clearing both keeps keys such as 251 and 250 written by one test from deciding another
        // test's result.
        ZMPolicyDataHelper.getInstance().booleans.clear();
        ZMPolicyDataHelper.getInstance().ints.clear();
    }

    @Test
    public void settingsRoundTrip() {
        settings.setGalleryViewCapacity(9);
        assertEquals(9, settings.getGalleryViewCapacity());
        settings.enable720p(true);
        assertTrue(settings.is720PEnabled());
        settings.setPreferredCameraAntibanding("50hz");
        assertEquals("50hz", settings.getPreferredCameraAntibanding());
        settings.setTurnOffMyVideoWhenJoinMeeting(true);
        assertTrue(settings.isTurnOffMyVideoWhenJoinMeetingEnabled());
        // With the setting helper gone, the getter reads false even though true was just stored,
        // so a missing helper means disabled rather than an exception.
        PTApp.getInstance().settingHelper = null;
        assertFalse(settings.isTurnOffMyVideoWhenJoinMeetingEnabled());
    }

    @Test
    public void autoConnectVoipNeedsBothPolicyKeys() {
        assertFalse(settings.isAutoConnectVoIPWhenJoinMeetingEnabled());
        settings.setAutoConnectVoIPWhenJoinMeeting(true);
        assertEquals(Integer.valueOf(1), ZMPolicyDataHelper.getInstance().ints.get(251));
        assertTrue(settings.isAutoConnectVoIPWhenJoinMeetingEnabled());
        // Removing only int key 251 turns the getter false again, so the getter depends on that
        // key and not just on whatever else the setter stored.
        ZMPolicyDataHelper.getInstance().ints.remove(251);
        assertFalse(settings.isAutoConnectVoIPWhenJoinMeetingEnabled());
        settings.setAutoConnectVoIPWhenJoinMeeting(false);
        assertEquals(Integer.valueOf(0), ZMPolicyDataHelper.getInstance().ints.get(251));
    }

    @Test
    public void invertedKeys() {
        // Storage is inverted here: hiding captions defaults to true, and enabling the
        // no-join-or-leave tip stores FALSE under boolean key 250, just as disabling the meeting
        // notification stores FALSE under sdk_enable_conf_notification.
        assertTrue(settings.isHideClosedCaption());
        settings.setClosedCaptionHidden(false);
        assertFalse(settings.isHideClosedCaption());
        settings.setNoUserJoinOrLeaveTipEnabled(true);
        assertTrue(settings.isNoUserJoinOrLeaveTipEnabled());
        assertEquals(Boolean.FALSE, ZMPolicyDataHelper.getInstance().booleans.get(250));
        settings.disableShowMeetingNotification(true);
        assertEquals(Boolean.FALSE, PreferenceUtil.values.get("sdk_enable_conf_notification"));
    }

    @Test
    public void gatedAndPolicyReadSettings() {
        // The first set is dropped because PTApp.sdkEnableCustomizedUI is still false; after the
        // flag is raised, the setter must be called again to take effect.
        settings.setCustomizedMeetingUIEnabled(true);
        assertFalse(settings.isCustomizedMeetingUIEnabled());
        PTApp.getInstance().sdkEnableCustomizedUI = true;
        settings.setCustomizedMeetingUIEnabled(true);
        assertTrue(settings.isCustomizedMeetingUIEnabled());

        settings.setHideNoVideoUsersEnabled(true);
        // The setter alone leaves the getter false; only MDM boolean policy 40 makes it true, and
        // the provider is set back to null afterwards so the shared manager does not carry it into
        // other tests.
        assertFalse(settings.isHideNoVideoUsersEnabled());
        ZoomMdmPolicyProvider mdm = new ZoomMdmPolicyProvider();
        mdm.booleanPolicies.put(40, true);
        ZMMdmManager.getInstance().policyProvider = mdm;
        assertTrue(settings.isHideNoVideoUsersEnabled());
        ZMMdmManager.getInstance().policyProvider = null;

        PTSettingHelper.originalSoundChangable = null;
        // A null originalSoundChangable does not block this setting: the getter starts false and
        // the setter still takes effect.
        assertFalse(settings.isMicOriginalInputEnable());
        settings.enableMicOriginalInput(true);
        assertTrue(settings.isMicOriginalInputEnable());
    }
}
