/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfMgr {
    private static ConfMgr instance = new ConfMgr();

    public boolean confConnected, viewOnlyMeeting;
    public CmmConfContext confContext;
    public CmmConfStatus confStatus;
    public RecordMgr recordMgr;
    public BOMgr boMgr;
    public ZoomQAComponent qaComponent;
    public CmmUser myself;
    public final Map<Long, CmmUser> users = new HashMap<>();
    /** Zoom ids of the original host and the alternative hosts. */
    public final Set<String> originalOrAltHosts = new HashSet<>();
    /** Every command and message the SDK sent, in order, as text. */
    public final List<String> sent = new ArrayList<>();

    public static ConfMgr getInstance() {
        return instance;
    }

    /** Starts over with no meeting. */
    public static void reset() {
        instance = new ConfMgr();
    }

    public boolean isConfConnected() {
        return confConnected;
    }

    public boolean isViewOnlyMeeting() {
        return viewOnlyMeeting;
    }

    public CmmConfContext getConfContext() {
        return confContext;
    }

    public CmmConfStatus getConfStatusObj() {
        return confStatus;
    }

    public RecordMgr getRecordMgr() {
        return recordMgr;
    }

    public BOMgr getBOMgr() {
        return boMgr;
    }

    public ZoomQAComponent getQAComponent() {
        return qaComponent;
    }

    public CmmUser getMyself() {
        return myself;
    }

    public CmmUser getUserById(long userId) {
        return users.get(userId);
    }

    public boolean isUserOriginalorAltHost(String zoomId) {
        return originalOrAltHosts.contains(zoomId);
    }

    /** Attendee chat is on unless the privilege says no one (4). */
    public boolean isAllowAttendeeChat() {
        return confStatus != null && confStatus.getAttendeeChatPriviledge() != 4;
    }

    public boolean handleConfCmd(int cmd) {
        if (!confConnected) {
            return false;
        }
        sent.add("conf " + cmd);
        if (confStatus != null) {
            // 116/117 turn attendee chat on/off; 113/114 allow/disallow panelists' video
            if (cmd == 116) {
                confStatus.changeAttendeeChatPriviledge(1);
            } else if (cmd == 117) {
                confStatus.changeAttendeeChatPriviledge(4);
            } else if (cmd == 113 || cmd == 114) {
                confStatus.startVideoDisabled = cmd == 114;
            }
        }
        return true;
    }

    public boolean handleUserCmd(int cmd, long userId) {
        if (!confConnected) {
            return false;
        }
        sent.add("user " + cmd + " " + userId);
        if (qaComponent != null && qaComponent.buddies.containsKey(userId) && (cmd == 28 || cmd == 29)) {
            qaComponent.buddies.get(userId).attendeeCanTalk = cmd == 28;
        }
        return true;
    }

    public boolean sendChatMessageTo(long userId, String content, boolean toPanelists, boolean isPrivate, long threadId) {
        if (!confConnected) {
            return false;
        }
        sent.add("chat " + userId + (toPanelists ? " panelists" : "") + ": " + content);
        return true;
    }

    public boolean sendXmppChatToIndividual(String content, String jid, boolean isPrivate) {
        if (!confConnected) {
            return false;
        }
        sent.add("xmpp " + jid + ": " + content);
        return true;
    }

    public boolean sendXmppChatToAllPanelists(String content) {
        if (!confConnected) {
            return false;
        }
        sent.add("xmpp panelists: " + content);
        return true;
    }

    public boolean promotePanelist(String jid) {
        return setQARole(jid, 1);
    }

    public boolean downgradeToAttendee(String jid) {
        return setQARole(jid, 0);
    }

    private boolean setQARole(String jid, int role) {
        if (!confConnected || qaComponent == null) {
            return false;
        }
        for (ZoomQABuddy buddy : qaComponent.buddies.values()) {
            if (jid.equals(buddy.getJID())) {
                buddy.role = role;
                sent.add((role == 1 ? "promote " : "downgrade ") + jid);
                return true;
            }
        }
        return false;
    }

    public void onUserInputPassword(String name, String password, boolean cancel) {
        sent.add("password " + name + " " + password);
    }

    public void onUserConfirmToJoin(boolean join, String password) {
        sent.add("confirm " + join + " " + password);
    }

    public void onUserRegisterWebinar(String firstName, String lastName, boolean linkRegister) {
        sent.add("register " + firstName + " " + lastName + " " + linkRegister);
    }
}
