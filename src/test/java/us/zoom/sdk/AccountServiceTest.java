/*
 * Checks that UserProfileAccountService reads account data from the profile held by
 * PTApp.getInstance(). setUp installs a fresh PTUserProfile after Meeting.start has reset the
 * shared singletons. Tests change that profile's fields between calls, so each assertion sees the
 * value set just above it. The last test removes the profile to check what the getters return
 * without one.
 */
package us.zoom.sdk;

import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;
import static us.zoom.sdk.MeetingItem.AudioType.*;
import static us.zoom.sdk.MeetingItem.AutoRecordType.*;

public class AccountServiceTest {
    /**
     * JUnit builds a new test instance per test method. Each call on this service reads whatever
     * profile is installed on PTApp at that moment, as the tests show by changing fields after
     * construction.
     */
    private final UserProfileAccountService account = new UserProfileAccountService();
    private PTUserProfile profile;

    @Before
    public void setUp() {
        // Meeting.start resets PTApp among other singletons, so the profile must be installed
        // after it or it would be wiped.
        Meeting.start(false);
        profile = new PTUserProfile();
        profile.userName = "Ann";
        PTApp.getInstance().profile = profile;
    }

    @Test
    public void readsTheSignedInProfile() {
        assertEquals("Ann", account.getAccountName());
        // Empty entries between separators are dropped: "a.com;;b.com" yields two domains, and
        // ";;" below yields an empty list rather than null.
        profile.restrictJoinUserDomains = "a.com;;b.com";
        assertEquals(Arrays.asList("a.com", "b.com"), account.getDefaultCanJoinUserSpecifiedDomains());
        profile.restrictJoinUserDomains = ";;";
        assertEquals(Collections.emptyList(), account.getDefaultCanJoinUserSpecifiedDomains());
        profile.dialinCountry = new MeetingInfoProtos.AvailableDialinCountry("h", true, Arrays.asList("US"), Arrays.asList("US", "GB"));
        assertEquals(Arrays.asList("US"), account.getAvailableDialInCountry().getSelectedCountries());
        // A null entry in the alternative host list is skipped, so the list holds one user, not
        // two.
        PTApp.getInstance().altHosts.add(new MeetingInfoProtos.AlterHost("x@y.z", "X", "Y", "", 5));
        PTApp.getInstance().altHosts.add(null);
        assertEquals("x@y.z", account.getCanScheduleForUsersList().get(0).getEmail());
        assertEquals(1, account.getCanScheduleForUsersList().size());
    }

    @Test
    public void defaultsFollowTheProfileFlags() {
        // Flag precedence, traced step by step: with no flags the option is VoIP and telephony.
        // Third-party default comes next. A telephony default overrides third party. Disabling
        // PSTN overrides both, gives VoIP only and makes telephony unsupported.
        assertEquals(AUDIO_TYPE_VOIP_AND_TELEPHONEY, account.getDefaultAudioOption());
        profile.thirdPartyAsDefault = true;
        assertEquals(AUDIO_TYPE_THIRD_PARTY_AUDIO, account.getDefaultAudioOption());
        profile.telephonyAsDefault = true;
        assertEquals(AUDIO_TYPE_TELEPHONY, account.getDefaultAudioOption());
        profile.disablePSTN = true;
        assertEquals(AUDIO_TYPE_VOIP, account.getDefaultAudioOption());
        assertFalse(account.isTelephonySupported());

        // The cloud flag alone still reports Disabled. Recording must be on, and then the cloud
        // flag picks cloud over local.
        profile.defaultCloudRecording = true;
        assertEquals(AutoRecordType_Disabled, account.getDefaultAutoRecordType());
        profile.defaultRecording = true;
        assertEquals(AutoRecordType_CloudRecord, account.getDefaultAutoRecordType());
        profile.defaultCloudRecording = false;
        assertEquals(AutoRecordType_LocalRecord, account.getDefaultAutoRecordType());
    }

    @Test
    public void noProfileGivesFixedDefaults() {
        // With no profile, the getters for email, lists and the dial-in object give null, while
        // the audio, record and telephony getters give fixed defaults.
        PTApp.getInstance().profile = null;
        assertNull(account.getAccountEmail());
        assertEquals(AUDIO_TYPE_VOIP_AND_TELEPHONEY, account.getDefaultAudioOption());
        assertEquals(AutoRecordType_Disabled, account.getDefaultAutoRecordType());
        assertFalse(account.isTelephonySupported());
        assertNull(account.getDefaultCanJoinUserSpecifiedDomains());
        assertNull(account.getAvailableDialInCountry());
        assertNull(account.getCanScheduleForUsersList());
    }
}
