/*
 * Binds DataPanelAnim to FilterCoursesAct. initTopToolbar keeps the callback as the parent screen,
 * and that screen's rlData becomes the panel every animation moves. callback_from_toolbar
 * intercepts code 1001 and hands any other code on to DataPanelAnim.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim;

import android.content.Intent;
import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.FilterCoursesAct;

/**
 * Animation layer for the course filter; 1001 (a filter is chosen) finishes with RESULT_OK.
 */
public abstract class FilterCoursesAnim extends DataPanelAnim {
    FilterCoursesAct parent;
    /** The branch chosen in the spinner. */
    protected int org_id;

    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId, title, leftButton, rightButton);
        // The cast requires the callback to be a FilterCoursesAct. Until this runs, parent is
        // null, so initTopToolbar must be called in onCreate, before onResume first uses
        // dataPanel.
        parent = (FilterCoursesAct) toolbarCallback;
    }

    @Override
    protected View dataPanel() {
        return parent.rlData;
    }

    @Override
    public void callback_from_toolbar(int param) {
        // 1001 is checked before the base codes and never reaches DataPanelAnim. A DataPanelAnim
        // caller that used request code 1 reads the RESULT_OK as a return and slides in from the
        // left.
        if (param == 1001) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.callback_from_toolbar(param);
        }
    }
}
