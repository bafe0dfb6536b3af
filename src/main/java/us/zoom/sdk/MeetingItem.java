package us.zoom.sdk;

/**
 * Holds two enums used as meeting defaults, the audio type and the auto-record type;
 * AccountService returns values of both.
 */
public interface MeetingItem {
    enum AudioType {
        AUDIO_TYPE_VOIP,
        AUDIO_TYPE_TELEPHONY,
        AUDIO_TYPE_VOIP_AND_TELEPHONEY,
        AUDIO_TYPE_THIRD_PARTY_AUDIO
    }

    enum AutoRecordType {
        AutoRecordType_Disabled,
        AutoRecordType_LocalRecord,
        AutoRecordType_CloudRecord
    }
}
