/*
 * Displays the profile screen with three touchable rows: privacy policy, terms of use and about
 * us. Each row gets a touch animation from ViewClickerAnim that reports a click id (1, 2 or 4)
 * back to clickCallback. A double-tap guard there drops repeat taps, and each accepted tap leaves
 * the screen through animateActivityOut with a code chosen per row. onResume feeds the inherited
 * data/animation gate through populatePage.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ClickCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim.MyProfileAnim;
import com.rallavex.engageapp.shawn.NewFeatures.Utils.ViewClickerAnim;
import com.rallavex.engageapp.shawn.Utils.StaticHelperFunctions;

public class MyProfileAct extends MyProfileAnim implements ClickCallback{

    public RelativeLayout rlData;
    public LinearLayout llPrivacyPolicy,llTermsOfUse,llAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, "My Profile", Toolbars.BTM_NONE, R.array.mainNavBar);

        rlData = findViewById(R.id.rlData);
        llPrivacyPolicy = findViewById(R.id.llPrivacyPolicy);
        llTermsOfUse = findViewById(R.id.llTermsOfUse);
        llAboutUs = findViewById(R.id.llAboutUs);

        // The ids 1, 2 and 4 given here must match the case labels in clickCallback, or taps on
        // those rows do nothing.
        llPrivacyPolicy.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 1, llPrivacyPolicy, 0.85F));
        llTermsOfUse.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 2, llTermsOfUse, 0.85F));
        llAboutUs.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 4, llAboutUs, 0.85F));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Marks data as received; animateDataIn waits until the animation flag is set too.
        populatePage(true, false);
    }

    /**
     * Both flags persist once set, so animateDataIn runs on every call after the second condition
     * arrives.
     */
    public void populatePage(boolean dataRecv, boolean animFinished) {
        if (dataRecv) {
            isDataRecv = true;
        }
        if (animFinished) {
            isAnimFinished = true;
        }
        if (isDataRecv && isAnimFinished) {
            animateDataIn();
        }
    }

    @Override
    public void clickCallback(int clickID) {
        // The double-click check is keyed by each row's view id. Ids without a case, such as 3,
        // fall through with no action.
        switch (clickID) {
            case 1:
                if (StaticHelperFunctions.isDoubleClick(llPrivacyPolicy.getId()))
                    return;
                animateActivityOut(125);
                break;

            case 2:
                if (StaticHelperFunctions.isDoubleClick(llTermsOfUse.getId()))
                    return;
                animateActivityOut(124);
                break;

            case 4:
                if (StaticHelperFunctions.isDoubleClick(llAboutUs.getId()))
                    return;
                animateActivityOut(153);
                break;
        }
    }
}
