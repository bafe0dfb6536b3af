/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package us.zoom.common.util;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static <T> List<T> toList(List<T> source) {
        return source == null ? new ArrayList<T>() : new ArrayList<T>(source);
    }
}
