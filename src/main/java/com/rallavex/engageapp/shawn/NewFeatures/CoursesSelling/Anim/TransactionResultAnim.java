/*
 * Animates the transaction-result screen around its data view rlData, held by the
 * TransactionResultAct that initTopToolbar stores as parent. onResume parks rlData by the
 * inherited isFirstLoad and isReturn flags and starts the toolbar with LOAD_PAGE, and
 * animateDataIn then brings rlData in to match. Exits slide rlData away before handing a state
 * code to animateToolbars. On LOAD_PAGE, callback_from_toolbar loads the page, and on
 * FINISH_ACTIVITY it picks where the user goes next.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.rallavex.SplashScreenAct;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.TransactionResultAct;
import com.rallavex.engageapp.util.AnimationUtil;

public class TransactionResultAnim extends BaseActivity implements ToolbarCallback {
    TransactionResultAct parent;
    AnimationUtil animationUtil;
    public static final int LOGIN_USER = 101;

    /**
     * parent and animationUtil are set only here, so this must run before onResume and the
     * animation methods; the cast needs a TransactionResultAct as the callback.
     */
    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId, title, leftButton, rightButton);
        parent = (TransactionResultAct) toolbarCallback;
        animationUtil = new AnimationUtil();
    }

    /**
     * Each branch pairs a different toolbar entry mode with the start state that the same branch
     * of animateDataIn animates from: rlData one screen right on first load, one screen left after
     * a return, or transparent otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
        isDataRecv = false;
        isAnimFinished = false;
        if(isFirstLoad){
            parent.rlData.setTranslationX(screenWidth);
            animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_LEFT_IN, Toolbars.BTM_NONE, LOAD_PAGE, 0);
        } else if(isReturn){
            parent.rlData.setTranslationX(-screenWidth);
            animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_RIGHT_IN, Toolbars.BTM_NONE, LOAD_PAGE, 0);
        } else{
            parent.rlData.setAlpha(0);
            animateToolbars(Toolbars.KEEP_TOOLBAR_DROP_DOWN, Toolbars.BTM_NONE, LOAD_PAGE, 400);
        }
    }

    /**
     * Flags are cleared here, not in onResume, so both methods take the same branch; with a
     * screenWidth of 1080, a return slides translationX from -1080 to 0.
     */
    public void animateDataIn(){
        ObjectAnimator oaShowData;
        AnimatorSet animatorSet = new AnimatorSet();
        if(isFirstLoad){
            isFirstLoad = false;
            oaShowData = animationUtil.oaHelper(parent.rlData, "translationX", screenWidth, 0, 350, 0, new OvershootInterpolator());
        } else if(isReturn){
            isReturn = false;
            oaShowData = animationUtil.oaHelper(findViewById(R.id.rlData), "translationX", -screenWidth, 0, 350, 0, AnimationUtil.ani);

        } else{
            oaShowData = animationUtil.oaHelper(parent.rlData, "alpha", 0, 1, 350, 0, new DecelerateInterpolator());
        }
        animatorSet.play(oaShowData);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loaderHide();
            }
        });
        animatorSet.start();
    }

    protected void animateActivityOut(final int nextAppState) {
        loaderShowBlock();
        ObjectAnimator oaHideData = animationUtil.oaHelper(findViewById(R.id.rlData), "translationX", 0, -screenWidth, 350, 0, AnimationUtil.ani);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oaHideData);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_LEFT_OUT, Toolbars.BTM_NONE, nextAppState, 0);
            }
        });
        animatorSet.start();
    }

    @Override
    public void callback_from_toolbar(int param) {
        if(param == LOAD_PAGE){
            parent.populatePage(false, true);
        } else if(param == FINISH_ACTIVITY){
            // Only part payment with a status other than 3 returns to the caller, with result code
            // 135. Every other case restarts at the splash screen in a fresh task that clears the
            // current one. For example, isPartPayment 1 with status 3 goes to the splash screen,
            // while status 2 returns 135.
            if(parent.isPartPayment == 1 && parent.status == 3) {
                Intent intent = new Intent(this, SplashScreenAct.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivityForResult(intent, 1);
                finish();
            }
            else if(parent.isPartPayment == 1 && parent.status!=3)
            {
                setResult(135,new Intent());
                finish();
            }
            else {
                Intent intent = new Intent(this, SplashScreenAct.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivityForResult(intent, 1);
                finish();
            }


        }
    }

    /**
     * Back slides rlData right, the opposite way from a forward exit, then finishes through the
     * FINISH_ACTIVITY branch.
     */
    @Override
    public void callback_onBackClicked() {
        loaderShowBlock();
        ObjectAnimator oaHideData = animationUtil.oaHelper(parent.rlData, "translationX", 0, screenWidth, 350, 0, new AnticipateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oaHideData);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_RIGHT_OUT, Toolbars.BTM_NONE, FINISH_ACTIVITY, 0);
            }
        });
        animatorSet.start();
    }


    /**
     * Android delivers this before onResume, so setting isReturn after super still reaches the
     * return branch there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            isReturn = true;
        }
    }

}
