/*
 * Holds one user's meeting state for the app to read. The getters are public, but the setters,
 * including those of the nested status holders, are package-private, so only classes in this
 * package can change the values. The video, audio and webinar-attendee holders are created once
 * with the object and always returned as the same instances, so a caller that keeps one sees later
 * updates written into it.
 */
package us.zoom.sdk;

/**
 * One meeting user as the SDK reports it, filled by MeetingStatusUtil from the native user.
 */
public class InMeetingUserInfo {
    /**
     * The user's role; a new object reports USERROLE_NONE until a role is set.
     */
    public enum InMeetingUserRole {
        USERROLE_NONE,
        USERROLE_HOST,
        USERROLE_COHOST,
        USERROLE_PANELIST,
        USERROLE_ATTENDEE,
        USERROLE_BREAKOUTROOM_MODERATOR
    }

    /**
     * Video state: whether video is being sent and a quality value kept as a long.
     */
    public static class VideoStatus {
        private boolean sending;
        private long videoQuality;

        public boolean isSending() {
            return sending;
        }

        public long getVideoQuality() {
            return videoQuality;
        }

        void setSending(boolean sending) {
            this.sending = sending;
        }

        void setVideoQuality(long videoQuality) {
            this.videoQuality = videoQuality;
        }
    }

    /**
     * Audio state: whether the user is muted or talking, plus an audio type kept as a raw long.
     */
    public static class AudioStatus {
        private boolean muted;
        private boolean talking;
        private long audioType;

        public boolean isMuted() {
            return muted;
        }

        public boolean isTalking() {
            return talking;
        }

        public long getAudioType() {
            return audioType;
        }

        void setMuted(boolean muted) {
            this.muted = muted;
        }

        void setTalking(boolean talking) {
            this.talking = talking;
        }

        void setAudioType(long audioType) {
            this.audioType = audioType;
        }
    }

    /**
     * Webinar attendee state, which holds only whether the attendee may talk.
     */
    public static class WebinarAttendeeStatus {
        private boolean allowTalk;

        public boolean isAllowTalk() {
            return allowTalk;
        }

        void setAllowTalk(boolean allowTalk) {
            this.allowTalk = allowTalk;
        }
    }

    /**
     * These scalar fields start at the Java defaults of 0, false and null until the setters fill
     * them.
     */
    private long userId;
    private String userName;
    private boolean inWaitingRoom;
    private boolean raisedHand;
    private String avatarPath;
    private boolean h323User;
    private boolean pureCallInUser;
    private String participantID;
    private InMeetingUserRole role = InMeetingUserRole.USERROLE_NONE;
    /**
     * Final because the getters hand out these same objects; updates are written into them instead
     * of replacing them.
     */
    private final VideoStatus videoStatus = new VideoStatus();
    private final AudioStatus audioStatus = new AudioStatus();
    private final WebinarAttendeeStatus webinarAttendeeStatus = new WebinarAttendeeStatus();

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isInWaitingRoom() {
        return inWaitingRoom;
    }

    public boolean isRaisedHand() {
        return raisedHand;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public boolean isH323User() {
        return h323User;
    }

    public boolean isPureCallInUser() {
        return pureCallInUser;
    }

    public String getParticipantID() {
        return participantID;
    }

    public InMeetingUserRole getInMeetingUserRole() {
        return role;
    }

    /**
     * Returns the live holder rather than a copy, so its values can change after this call.
     */
    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public AudioStatus getAudioStatus() {
        return audioStatus;
    }

    public WebinarAttendeeStatus getWebinarAttendeeStatus() {
        return webinarAttendeeStatus;
    }

    void setUserId(long userId) {
        this.userId = userId;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    void setInWaitingRoom(boolean inWaitingRoom) {
        this.inWaitingRoom = inWaitingRoom;
    }

    /**
     * The setter name differs from the getter isRaisedHand, but both use the raisedHand field.
     */
    void setRaisedHandState(boolean raisedHand) {
        this.raisedHand = raisedHand;
    }

    void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    void setH323User(boolean h323User) {
        this.h323User = h323User;
    }

    void setPureCallInUser(boolean pureCallInUser) {
        this.pureCallInUser = pureCallInUser;
    }

    void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    /**
     * Passing null here makes getInMeetingUserRole return null instead of USERROLE_NONE.
     */
    void setInMeetingUserRole(InMeetingUserRole role) {
        this.role = role;
    }
}
