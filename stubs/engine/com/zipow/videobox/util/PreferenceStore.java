/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.util;

public final class PreferenceStore {
    public static void saveBoolean(String key, boolean value) {
        PreferenceUtil.saveBooleanValue(key, value);
    }

    public static void saveString(String key, String value) {
        PreferenceUtil.saveStringValue(key, value);
    }
}
