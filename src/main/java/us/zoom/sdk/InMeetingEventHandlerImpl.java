/*
 * Passes a user's answers to join-time prompts (name and password, ending another meeting, webinar
 * registration) straight to ConfMgr.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.utils.ZmStringUtils;

final class InMeetingEventHandlerImpl implements InMeetingEventHandler {
    @Override
    public final void setMeetingNamePassword(String name, String password) {
        // An empty or null name switches to onUserConfirmToJoin(true, password), which passes on
        // only the password.
        if (!ZmStringUtils.isEmptyOrNull(name)) {
            ConfMgr.getInstance().onUserInputPassword(name, password, false);
        } else {
            ConfMgr.getInstance().onUserConfirmToJoin(true, password);
        }
    }

    @Override
    public final boolean endOtherMeeting() {
        // Returns the result of handleConfCmd(69) unchanged.
        return ConfMgr.getInstance().handleConfCmd(69);
    }

    @Override
    public final void setRegisterWebinarInfo(String firstName, String lastName, boolean linkRegister) {
        ConfMgr.getInstance().onUserRegisterWebinar(firstName, lastName, linkRegister);
    }
}
