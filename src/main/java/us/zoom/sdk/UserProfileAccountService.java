/*
 * Answers account and scheduling questions for the signed-in user by reading the current
 * PTUserProfile from PTApp on each call. The methods keep no state between calls. When no profile
 * is available they return a fixed fallback: null for text, lists and countries, false for
 * capability checks, VoIP-and-telephony for audio and Disabled for auto record. The profile's
 * flags are mapped onto the SDK's AudioType, AutoRecordType, Alternativehost and
 * MobileRTCDialinCountry types.
 */
package us.zoom.sdk;

import android.text.TextUtils;

import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.util.ListUtils;
import us.zoom.sdk.MeetingItem.AudioType;
import us.zoom.sdk.MeetingItem.AutoRecordType;

final class UserProfileAccountService implements AccountService{
    @Override
    public String getAccountName() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.getUserName() : null;
    }

    @Override
    public String getAccountEmail() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.getEmail() : null;
    }

    @Override
    public AudioType getDefaultAudioOption() {
        // Starts from VoIP-and-telephony, which is also the result when no profile exists or no
        // profile flag matches.
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        AudioType type = AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        if(profile == null){
            return type;
        }

        // The flags are checked in order and the first match wins, so a profile with PSTN disabled
        // returns VoIP only even if it also prefers telephony.
        if(profile.isDisablePSTN()){
            type = AudioType.AUDIO_TYPE_VOIP;
        }else if(profile.alwaysUseTelephonyAsDefaultAudio()){
            type = AudioType.AUDIO_TYPE_TELEPHONY;
        }else if(profile.alwaysUseBothAsDefaultAudio()){
            type = AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        }else if(profile.alwaysUse3rdPartyAsDefaultAudio()){
            type = AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO;
        }

        return type;
    }

    @Override
    public boolean isTelephonySupported() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();

        // Telephony counts as supported only with a profile and PSTN not disabled; with no profile
        // it is false.
        return (profile != null) && !profile.isDisablePSTN();
    }

    @Override
    public boolean isThirdPartyAudioSupported() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();

        return  profile != null ? profile.hasSelfTelephony() : false;
    }

    @Override
    public String getDefaultThirdPartyAudioInfo() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.getMyTelephoneInfo() : null;
    }

    @Override
    public boolean isSignedInUserMeetingOn() {
        return PTApp.getInstance().isSignedInUserMeetingOn();
    }

    @Override
    public List<Alternativehost> getCanScheduleForUsersList() {
        List<Alternativehost> list = null;
        // The list is null when the count is zero or less, not empty, so callers must check for
        // null.
        int count = PTApp.getInstance().getAltHostCount();
        if (count > 0)
        {
            list = new ArrayList<Alternativehost>();
            for (int i = 0; i < count; i++)
            {
                MeetingInfoProtos.AlterHost host = PTApp.getInstance().getAltHostAt(i);
                // Missing hosts are skipped, so the list can hold fewer than count entries and can
                // be empty when every lookup returns null.
                if (host == null) {
                    continue;
                }
                list.add(new Alternativehost(host.getEmail(),
                        host.getFirstName(), host.getLastName(),
                        host.getPicUrl(), host.getPmi()));
            }
        }

        return list;
    }

    @Override
    public boolean isLocalRecordingSupported() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.isEnableLocalRecording() : false;
    }

    @Override
    public boolean isCloudRecordingSupported() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.isEnableCloudRecording() : false;
    }

    @Override
    public AutoRecordType getDefaultAutoRecordType() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        if(profile == null){
            return AutoRecordType.AutoRecordType_Disabled;
        }

        // Disabled unless default recording is on; cloud is chosen only when cloud recording is
        // also the default, otherwise local.
        AutoRecordType type = AutoRecordType.AutoRecordType_Disabled;
        if(profile.isDefaultEnableRecording()){
            if(profile.isDefaultEnableCloudRecording()){
                type = AutoRecordType.AutoRecordType_CloudRecord;
            }else{
                type = AutoRecordType.AutoRecordType_LocalRecord;
            }
        }

        return type;
    }
    @Override
    public boolean isHostMeetingInChinaFeatureOn() {
        return PTApp.getInstance().isCNMeetingON();
    }

    @Override
    public boolean isSpecifiedDomainsCanJoinFeatureOn() {
        return PTApp.getInstance().isSpecifiedDomainsMeetingOn();
    }

    @Override
    public List<String> getDefaultCanJoinUserSpecifiedDomains() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        if (profile != null) {
            // The profile keeps the domains as one semicolon-separated string.
            String domains = profile.getRestrictJoinUserDomains();
            if (!TextUtils.isEmpty(domains)) {
                String[] separateDomains = domains.split(";");
                ArrayList<String> domainList = new ArrayList<>();
                for (String domain : separateDomains) {
                    // Empty pieces are dropped, so "a.com;;b.com" gives two entries, a.com and
                    // b.com.
                    if (!TextUtils.isEmpty(domain)) {
                        domainList.add(domain);
                    }
                }
                return domainList;
            }
        }

        // Null is returned both when there is no profile and when the domain string is empty.
        return null;
    }

    @Override
    public boolean isTurnOnHostVideoByDefault() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
       return profile != null ? profile.alwaysTurnOnHostVideoByDefault() : false;
    }

    @Override
    public boolean isTurnOnAttendeeVideoByDefault() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.alwaysTurnOnAttendeeVideoByDefault() : false;
    }

    @Override
    public boolean isEnableJoinBeforeHostByDefault() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.alwaysEnableJoinBeforeHostByDefault() : false;
    }

    @Override
    public MobileRTCDialinCountry getAvailableDialInCountry() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        if (profile == null) {
            return null;
        }

        // Null when the profile has no dial-in country data, which is passed on to the caller as
        // null.
        MeetingInfoProtos.AvailableDialinCountry availableCountry = profile.getAvailableDiallinCountry();
        if (availableCountry == null) {
            return null;
        }

        // Copies the hash, the toll-free flag, and the selected and full country lists from the
        // protobuf message into the SDK type.
        MobileRTCDialinCountry country = new MobileRTCDialinCountry(availableCountry.getHash(),
                availableCountry.getIncludedTollfree(),
                ListUtils.toList(availableCountry.getSelectedCountriesList()),
                ListUtils.toList(availableCountry.getAllCountriesList()));
        return country;
    }
}
