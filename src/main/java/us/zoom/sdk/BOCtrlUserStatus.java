package us.zoom.sdk;

/**
 * Indexed by the native status: 0 unassigned, 1 assigned but not joined, 2 in a room.
 */
public enum BOCtrlUserStatus {
    BO_CTRL_USER_STATUS_UNASSIGNED,
    BO_CTRL_USER_STATUS_ASSIGNED_NOT_JOIN,
    BO_CTRL_USER_STATUS_IN_BO,
    /**
     * UNKNOWN sits at index 3, after the three native statuses.
     */
    BO_CTRL_USER_STATUS_UNKNOWN
}
