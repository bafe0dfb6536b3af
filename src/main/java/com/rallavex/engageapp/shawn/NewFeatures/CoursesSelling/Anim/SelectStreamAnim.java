/*
 * Animates the stream-selection screen around its data view svData, held by the SelectStreamAct
 * that initTopToolbar stores as parent. onResume parks svData according to the inherited
 * isFirstLoad and isReturn flags and starts the toolbars with LOAD_PAGE, and animateDataIn then
 * brings svData in by the matching route. Exits block input with the loader, slide svData away and
 * pass a state code to animateToolbars. callback_from_toolbar loads the page, opens course
 * browsing or finishes, depending on the code.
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

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.BrowseCourses.BrowseCoursesAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.SelectStreamAct;
import com.rallavex.engageapp.util.AnimationUtil;

public class SelectStreamAnim extends BaseActivity implements ToolbarCallback {
    SelectStreamAct parent;
    AnimationUtil animationUtil;

    /**
     * parent and animationUtil are assigned only here, so this must run before onResume or any
     * animation method, or those will dereference null; the cast fails unless the callback passed
     * in is a SelectStreamAct.
     */
    @Override
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarId, String title, int leftButton, int rightButton) {
        super.initTopToolbar(toolbarCallback, toolbarId,title, leftButton, rightButton);
        parent = (SelectStreamAct) toolbarCallback;
        animationUtil = new AnimationUtil();
    }

    /**
     * Each branch sets the start state that the same branch of animateDataIn animates from: a
     * first load parks svData one screen to the right, a return from course browsing parks it one
     * screen to the left, and any other resume makes it transparent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
        isDataRecv = false;
        isAnimFinished = false;
        if(isFirstLoad){
            parent.svData.setTranslationX(screenWidth);
            animateToolbars(Toolbars.NONE_GONE, Toolbars.BTM_NONE, LOAD_PAGE, 0);
        } else if(isReturn){
            parent.svData.setTranslationX(-screenWidth);
            animateToolbars(Toolbars.NONE_GONE, Toolbars.BTM_NONE, LOAD_PAGE, 0);
        } else{
            parent.svData.setAlpha(0);
            animateToolbars(Toolbars.NONE_GONE, Toolbars.BTM_NONE, LOAD_PAGE, 400);
        }
    }

    /**
     * The flags are cleared here rather than in onResume, so the choice made there still holds
     * when this runs. With a screenWidth of 1080, a first load slides translationX from 1080 to 0
     * with an overshoot, and the loader is hidden only once the animation ends.
     */
    public void animateDataIn(){
        ObjectAnimator oaShowData;
        AnimatorSet animatorSet = new AnimatorSet();
        if(isFirstLoad){
            isFirstLoad = false;
            oaShowData = animationUtil.oaHelper(parent.svData, "translationX", screenWidth, 0, 350, 0, new OvershootInterpolator());
        } else if(isReturn){
            isReturn = false;
            oaShowData = animationUtil.oaHelper(findViewById(R.id.svData), "translationX", -screenWidth, 0, 350, 0, AnimationUtil.ani);

        } else{
            oaShowData = animationUtil.oaHelper(parent.svData, "alpha", 0, 1, 350, 0, new DecelerateInterpolator());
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

    /**
     * Forward exits leave to the left, the side a later return re-enters from; nextAppState
     * reaches animateToolbars only after the slide ends.
     */
    protected void animateActivityOut(final int nextAppState) {
        loaderShowBlock();
        ObjectAnimator oaHideData = animationUtil.oaHelper(findViewById(R.id.svData), "translationX", 0, -screenWidth, 350, 0, AnimationUtil.ani);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oaHideData);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateToolbars(Toolbars.NONE_GONE, Toolbars.BTM_NONE, nextAppState, 0);
            }
        });
        animatorSet.start();
    }

    @Override
    public void callback_from_toolbar(int param) {
        if(param == LOAD_PAGE){
            parent.populatePage(false, true);
        } else if(param == NEXT_ACTIVITY){
            Intent intent = new Intent(this, BrowseCoursesAct.class);
            intent.putExtra("streamId", parent.streamId);
            intent.putExtra("streamName", parent.streamName);
            startActivityForResult(intent, 1);
        } else if(param == FINISH_ACTIVITY){
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void callback_onBackClicked() {
        loaderShowBlock();
        ObjectAnimator oaHideData = animationUtil.oaHelper(parent.svData, "translationX", 0, screenWidth, 350, 0, new AnticipateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oaHideData);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateToolbars(Toolbars.NONE_GONE, Toolbars.BTM_NONE, FINISH_ACTIVITY, 0);
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Android delivers this before onResume, so the flag selects the slide-in-from-left branch
        // there.
        if(requestCode == 1 && resultCode == RESULT_OK){
            isReturn = true;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
