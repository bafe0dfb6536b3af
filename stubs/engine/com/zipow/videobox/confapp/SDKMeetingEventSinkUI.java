/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

public class SDKMeetingEventSinkUI {
    private static final SDKMeetingEventSinkUI instance = new SDKMeetingEventSinkUI();
    /** The engine calls these from its own thread. */
    public final ListenerList listeners = new ListenerList();

    public interface ISDKMeetingEventSinkUIListener extends IListener {
        void onAllowDisallowStartVideoNotification(boolean allow);

        void onAttendeeCanTalkStatusChanged(long userId, boolean isTalkable, boolean promptByMyself);
    }

    public static class SimpleSDKMeetingEventSinkUIListener implements ISDKMeetingEventSinkUIListener {
        @Override
        public void onAllowDisallowStartVideoNotification(boolean allow) {
        }

        @Override
        public void onAttendeeCanTalkStatusChanged(long userId, boolean isTalkable, boolean promptByMyself) {
        }
    }

    public static SDKMeetingEventSinkUI getInstance() {
        return instance;
    }

    public void addListener(ISDKMeetingEventSinkUIListener listener) {
        listeners.add(listener);
    }
}
