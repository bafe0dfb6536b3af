/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

public class PTUI {
    private static final PTUI instance = new PTUI();
    /** The engine calls these from its own thread. */
    public final ListenerList paringCodeListeners = new ListenerList();
    public final ListenerList roomCallListeners = new ListenerList();

    public interface IParingCodeListener extends IListener {
        void onParingCodeEvent(long meetingNumber, long resultCode, boolean eventFlag);
    }

    public interface IRoomCallListener extends IListener {
        void onRoomCallEvent(int eventType, long statusCode, boolean eventFlag);
    }

    public static PTUI getInstance() {
        return instance;
    }

    public void addParingCodeListener(IParingCodeListener listener) {
        paringCodeListeners.add(listener);
    }

    public void addRoomCallListener(IRoomCallListener listener) {
        roomCallListeners.add(listener);
    }
}
