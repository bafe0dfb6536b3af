package com.rallavex.engageapp.shawn.NewFeatures.Base;

/**
 * Top toolbar kinds and motions, and bottom bar modes, for initTopToolbar and animateToolbars.
 */
public final class Toolbars {
    /** No top bar. */
    public static final int NONE_GONE = 0;
    /** A title bar with a back button that stays in place. */
    public static final int SIMPLE_TOOLBAR = 1;
    /**
     * The IN modes start one screen width away and move to place. The OUT modes move one width
     * away. DROP_DOWN starts one toolbar height above.
     */
    public static final int KEEP_TOOLBAR_FLY_LEFT_IN = 2;
    public static final int KEEP_TOOLBAR_FLY_RIGHT_IN = 3;
    public static final int KEEP_TOOLBAR_DROP_DOWN = 4;
    public static final int KEEP_TOOLBAR_FLY_LEFT_OUT = 5;
    public static final int KEEP_TOOLBAR_FLY_RIGHT_OUT = 6;

    /** No bottom bar. */
    public static final int BTM_NONE = 0;
}
