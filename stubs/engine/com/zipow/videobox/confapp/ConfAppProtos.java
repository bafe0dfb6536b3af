/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

public final class ConfAppProtos {
    public static class CmmVideoStatus {
        public boolean sending;
        public int videoQuality;

        public boolean getIsSending() {
            return sending;
        }

        public int getVideoQuality() {
            return videoQuality;
        }
    }

    public static class CmmAudioStatus {
        public boolean muted;
        public boolean talking;
        public long audioType;

        public boolean getIsMuted() {
            return muted;
        }

        public boolean getIsTalking() {
            return talking;
        }

        public long getAudiotype() {
            return audioType;
        }
    }
}
