/*
 * Connects the data-panel animation base to the profile screen and adds three toolbar actions that
 * open web pages. Once initTopToolbar has stored the profile screen, dataPanel hands its rlData to
 * the base. Toolbar codes 125, 124 and 153 become a view intent on a URL from the stored support
 * settings, and every other code goes to the base handler.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportItem;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.MyProfileAct;

/**
 * Animation layer for the profile; 125, 124 and 153 open the institute's privacy policy, terms and
 * about-us pages.
 */
public abstract class MyProfileAnim extends DataPanelAnim {
    MyProfileAct parent;

    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId, title, leftButton, rightButton);
        parent = (MyProfileAct) toolbarCallback;
    }

    @Override
    protected View dataPanel() {
        return parent.rlData;
    }

    @Override
    public void callback_from_toolbar(int param) {
        if (param == 125 || param == 124 || param == 153) {
            SupportItem support = sharedPrefs.getSupportItem();
            // 125 picks the privacy policy URL and 124 the terms URL; the only other code that
            // reaches this point is 153, which gets the about-us URL.
            String url = param == 125 ? support.privacy_policy_url
                    : param == 124 ? support.terms_condition_url : support.about_us_url;
            // ACTION_VIEW with a parsed URI lets the system pick the app that opens the page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            super.callback_from_toolbar(param);
        }
    }
}
