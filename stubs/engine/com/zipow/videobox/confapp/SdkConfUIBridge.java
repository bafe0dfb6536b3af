/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

public class SdkConfUIBridge {
    private static final SdkConfUIBridge instance = new SdkConfUIBridge();
    /** The engine calls these from its own thread. */
    public final ListenerList listeners = new ListenerList();

    public interface ISDKConfUIListener extends IListener {
        boolean onUserStatusChanged(int status, long userId, int seq);

        boolean onConfStatusChanged2(int cmd, long param);
    }

    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
        @Override
        public boolean onUserStatusChanged(int status, long userId, int seq) {
            return false;
        }

        @Override
        public boolean onConfStatusChanged2(int cmd, long param) {
            return false;
        }
    }

    public static SdkConfUIBridge getInstance() {
        return instance;
    }

    public void addListener(ISDKConfUIListener listener) {
        listeners.add(listener);
    }
}
