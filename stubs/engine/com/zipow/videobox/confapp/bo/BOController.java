/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp.bo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BOController {
    private static BOController instance = new BOController();

    /** The live handle; calls with any other handle fail. */
    public long handle;
    public boolean started;
    public String myUserId;
    public String currentBoName = "";
    /** Room id to name, in creation order. */
    public final Map<String, String> rooms = new LinkedHashMap<>();
    /** Room id to the native meeting handle of that room. */
    public final Map<String, Long> meetingHandles = new HashMap<>();
    public final Map<String, String> userNames = new LinkedHashMap<>();
    /** User id to room id. */
    public final Map<String, String> assignments = new HashMap<>();
    /** Users who joined their room. */
    public final Set<String> joined = new HashSet<>();
    public final List<String> sent = new ArrayList<>();
    private int nextId = 1;

    public static BOController getInstance() {
        return instance;
    }

    public static void reset() {
        instance = new BOController();
    }

    private boolean live(long h) {
        return h != 0L && h == handle;
    }

    public String createBO(String name, long h) {
        if (!live(h) || name == null || name.isEmpty()) {
            return null;
        }
        String id = "bo" + nextId;
        meetingHandles.put(id, 1000L + nextId++);
        rooms.put(id, name);
        return id;
    }

    public boolean updateBOName(String boId, String name, long h) {
        if (!live(h) || !rooms.containsKey(boId)) {
            return false;
        }
        rooms.put(boId, name);
        return true;
    }

    public boolean removeBO(String boId, long h) {
        if (!live(h) || rooms.remove(boId) == null) {
            return false;
        }
        meetingHandles.remove(boId);
        assignments.values().removeIf(boId::equals);
        return true;
    }

    public boolean assignUserToBO(String userId, String boId, long h) {
        if (!live(h) || !rooms.containsKey(boId) || !userNames.containsKey(userId)) {
            return false;
        }
        assignments.put(userId, boId);
        return true;
    }

    public boolean removeUserFromBO(String userId, String boId, long h) {
        if (!live(h) || !boId.equals(assignments.get(userId))) {
            return false;
        }
        assignments.remove(userId);
        joined.remove(userId);
        return true;
    }

    public boolean canStartBO(long h) {
        return live(h) && !started && !rooms.isEmpty();
    }

    public boolean startBO(long h) {
        if (!canStartBO(h)) {
            return false;
        }
        started = true;
        return true;
    }

    public boolean stopBO(long h) {
        if (!live(h) || !started) {
            return false;
        }
        started = false;
        joined.clear();
        return true;
    }

    public boolean assignNewUserToRunningBO(String userId, String boId, long h) {
        return started && !assignments.containsKey(userId) && assignUserToBO(userId, boId, h);
    }

    public boolean switchAssignedUserToRunningBO(String userId, String boId, long h) {
        return started && assignments.containsKey(userId) && assignUserToBO(userId, boId, h);
    }

    public boolean joinBOByUserRequest(long h, String userId) {
        if (!live(h) || !started || !assignments.containsKey(userId)) {
            return false;
        }
        joined.add(userId);
        return true;
    }

    public boolean ignoreUserHelpRequest(long h, String userId) {
        if (!live(h)) {
            return false;
        }
        sent.add("ignore help " + userId);
        return true;
    }

    public boolean broadcastMessage(long h, String message) {
        if (!live(h) || !started) {
            return false;
        }
        sent.add("broadcast " + message);
        return true;
    }

    public List<String> getUnassginedUserList(long h) {
        List<String> list = new ArrayList<>();
        for (String userId : userNames.keySet()) {
            if (!assignments.containsKey(userId)) {
                list.add(userId);
            }
        }
        return list;
    }

    public List<String> getBOMeetingIDList(long h) {
        return new ArrayList<>(rooms.keySet());
    }

    public String getBOUserName(String userId, long h) {
        return userNames.get(userId);
    }

    /** 0 unassigned, 1 assigned but not joined, 2 in the room. */
    public int getBOUserStatus(String userId, long h) {
        if (!assignments.containsKey(userId)) {
            return 0;
        }
        return joined.contains(userId) ? 2 : 1;
    }

    /** 0 when there is no such room. */
    public long getBOMeetingByID(String boId, long h) {
        Long meeting = meetingHandles.get(boId);
        return meeting == null ? 0L : meeting;
    }

    public String getCurrentBoName(long h) {
        return currentBoName;
    }

    public boolean isBOUserMyself(long h, String userId) {
        return userId.equals(myUserId);
    }
}
