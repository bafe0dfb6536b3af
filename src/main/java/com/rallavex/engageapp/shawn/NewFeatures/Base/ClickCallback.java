package com.rallavex.engageapp.shawn.NewFeatures.Base;

/**
 * Receives the id that a press-animated view was registered with, once the press is released.
 */
public interface ClickCallback {
    /**
     * Receives only the registration id, so one switch on clickId can serve all views.
     */
    void clickCallback(int clickId);
}
