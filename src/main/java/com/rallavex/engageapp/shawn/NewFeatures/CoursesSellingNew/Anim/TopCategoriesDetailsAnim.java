/*
 * Connects the data-panel animation base to the category courses screen. After initTopToolbar
 * stores that screen, its rlData view is the panel the base animates.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim;

import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.TopCategoriesDetailsAct;

/**
 * Animation layer for a category's courses.
 */
public abstract class TopCategoriesDetailsAnim extends DataPanelAnim {
    TopCategoriesDetailsAct parent;

    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId, title, leftButton, rightButton);
        // The callback passed to initTopToolbar must be the category screen, or this cast throws
        // ClassCastException.
        parent = (TopCategoriesDetailsAct) toolbarCallback;
    }

    @Override
    protected View dataPanel() {
        // parent is only set in initTopToolbar, so this works only after that call.
        return parent.rlData;
    }
}
