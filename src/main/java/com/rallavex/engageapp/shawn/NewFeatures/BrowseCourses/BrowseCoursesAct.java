/*
 * Opens with a simple toolbar titled by the "streamName" extra. The toolbar back button and the
 * system back, routed through BaseActivity, both end in callback_onBackClicked.
 */
package com.rallavex.engageapp.shawn.NewFeatures.BrowseCourses;

import android.content.Intent;
import android.os.Bundle;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;

/**
 * Course browsing for the stream in the extras "streamId" and "streamName"; back returns
 * RESULT_OK to the stream picker.
 */
public class BrowseCoursesAct extends BaseActivity implements ToolbarCallback {
    String streamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_courses);
        // A missing extra gives null, which leaves the toolbar title empty.
        streamName = getIntent().getStringExtra("streamName");
        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, streamName, Toolbars.BTM_NONE, R.array.mainNavBar);
    }

    @Override
    public void callback_from_toolbar(int param) {
    }

    @Override
    public void callback_onBackClicked() {
        // A caller built on DataPanelAnim that used request code 1 reads this RESULT_OK as a
        // return and slides its panel in from the left.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
