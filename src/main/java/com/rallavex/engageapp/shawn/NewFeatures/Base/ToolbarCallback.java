package com.rallavex.engageapp.shawn.NewFeatures.Base;

/**
 * Implemented by a screen to hear from its top toolbar: the step to take once a toolbar animation
 * ends, and the back button.
 */
public interface ToolbarCallback {
    /**
     * param is the nextAppState that was given to animateToolbars, such as LOAD_PAGE.
     */
    void callback_from_toolbar(int param);

    void callback_onBackClicked();
}
