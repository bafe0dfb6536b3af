package us.zoom.sdk;

/**
 * Wraps one native breakout-room meeting handle; destroy clears it.
 */
final class BOMeeting implements IBOMeeting {
    private long meetingHandle;

    BOMeeting(long handle) {
        this.meetingHandle = handle;
    }

    void destroy() {
        // 0L marks the handle as cleared; the wrapper keeps no other state.
        this.meetingHandle = 0L;
    }
}
