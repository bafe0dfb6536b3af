/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package us.zoom.androidlib.util;

import java.util.ArrayList;
import java.util.List;

public class ListenerList {
    private final List<IListener> listeners = new ArrayList<>();

    public synchronized void add(IListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void remove(IListener listener) {
        listeners.remove(listener);
    }

    /** A copy of the listeners at this moment. */
    public synchronized IListener[] getAll() {
        return listeners.toArray(new IListener[0]);
    }
}
