/*
 * Connects the shared data-panel animation base to the material preview screen. When the toolbar
 * is set up, the callback is kept as that screen, and its rlData view becomes the panel the base
 * animates.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim;

import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.MaterialViewerFreePreviewAct;

/**
 * Animation layer for the material preview.
 */
public abstract class MaterialViewerFreePreviewAnim extends DataPanelAnim {
    MaterialViewerFreePreviewAct parent;

    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId, title, leftButton, rightButton);
        // The cast expects the toolbar callback to be the preview screen itself; any other
        // callback type throws ClassCastException here.
        parent = (MaterialViewerFreePreviewAct) toolbarCallback;
    }

    @Override
    protected View dataPanel() {
        // parent is set only in initTopToolbar, so that call has to come before this one.
        return parent.rlData;
    }
}
