/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.util;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;

public final class QABuddyUtil {
    public static ZoomQABuddy getBuddyByUserId(long userId) {
        ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
        return qa == null ? null : qa.buddies.get(userId);
    }
}
