/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.util;

import com.zipow.videobox.confapp.qa.ZoomQABuddy;

public final class ZoomQAUtil {
    public static ZoomQABuddy getQABuddyByNodeId(long nodeId) {
        return QABuddyUtil.getBuddyByUserId(nodeId);
    }
}
