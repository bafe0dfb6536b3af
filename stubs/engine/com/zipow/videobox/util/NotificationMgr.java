/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.util;

import us.zoom.sdk.CustomizedNotificationData;

public final class NotificationMgr {
    public static CustomizedNotificationData customizedNotificationData;

    public static void setCustomizedNotificationData(CustomizedNotificationData data) {
        customizedNotificationData = data;
    }
}
