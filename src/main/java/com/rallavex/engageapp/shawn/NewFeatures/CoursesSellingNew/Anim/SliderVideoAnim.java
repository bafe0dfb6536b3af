/*
 * Connects the data-panel animation base to the slider video screen. After the toolbar is set up,
 * that screen's rlData is the panel the base animates.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim;

import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.SliderVideoAct;

/**
 * Animation layer for the slider video.
 */
public abstract class SliderVideoAnim extends DataPanelAnim {
    SliderVideoAct parent;

    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId, title, leftButton, rightButton);
        // The toolbar callback must be the slider video screen itself, or this cast throws
        // ClassCastException.
        parent = (SliderVideoAct) toolbarCallback;
    }

    @Override
    protected View dataPanel() {
        // Depends on parent, which only initTopToolbar sets.
        return parent.rlData;
    }
}
