/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.util;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceUtil {
    /** The stored preferences, by key. */
    public static final Map<String, Object> values = new HashMap<>();

    public static void saveBooleanValue(String key, boolean value) {
        values.put(key, value);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static void saveStringValue(String key, String value) {
        values.put(key, value);
    }

    public static String readStringValue(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static void saveIntValue(String key, int value) {
        values.put(key, value);
    }
}
