package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ToolbarCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.util.AnimationUtil;

/**
 * The animation layer the course-selling screens share: the data panel slides in on entry, out on
 * leaving, and the toolbar follows it. Each screen's layer names its panel and its own exit codes.
 */
public abstract class DataPanelAnim extends BaseActivity implements ToolbarCallback {
    AnimationUtil animationUtil = new AnimationUtil();

    /** The screen's data panel (its rlData). */
    protected abstract View dataPanel();

    /** Called once with the data and once with the entrance animation, in either order. */
    public abstract void populatePage(boolean dataRecv, boolean animFinished);

    @Override
    protected void onResume() {
        super.onResume();
        // Turns off the system's transition, so only this layer's animations show.
        overridePendingTransition(0, 0);
        // Both halves reset on every resume, so populatePage waits for fresh data and a finished
        // animation again.
        isDataRecv = false;
        isAnimFinished = false;
        // first load slides in from the right, a return from the next screen from the left, and
        // any other resume fades in after a 400 ms toolbar delay
        if (isFirstLoad) {
            // Placed off-screen now, so the panel does not show in place before animateDataIn
            // runs.
            dataPanel().setTranslationX(screenWidth);
            animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_LEFT_IN, Toolbars.BTM_NONE, LOAD_PAGE, 0);
        } else if (isReturn) {
            dataPanel().setTranslationX(-screenWidth);
            animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_RIGHT_IN, Toolbars.BTM_NONE, LOAD_PAGE, 0);
        } else {
            dataPanel().setAlpha(0);
            animateToolbars(Toolbars.KEEP_TOOLBAR_DROP_DOWN, Toolbars.BTM_NONE, LOAD_PAGE, 400);
        }
    }

    /**
     * Runs the entry animation that onResume chose, clears its one-shot flag, and hides the loader
     * once the data is in place.
     */
    public void animateDataIn() {
        ObjectAnimator oaShowData;
        // Each flag is cleared when used, so the entrance chosen on resume plays once. isReturn is
        // set again only by onActivityResult.
        if (isFirstLoad) {
            isFirstLoad = false;
            oaShowData = animationUtil.oaHelper(dataPanel(), "translationX", screenWidth, 0, 350, 0, new OvershootInterpolator());
        } else if (isReturn) {
            isReturn = false;
            oaShowData = animationUtil.oaHelper(dataPanel(), "translationX", -screenWidth, 0, 350, 0, AnimationUtil.ani);
        } else {
            oaShowData = animationUtil.oaHelper(dataPanel(), "alpha", 0, 1, 350, 0, new DecelerateInterpolator());
        }
        play(oaShowData, new Runnable() {
            @Override
            public void run() {
                loaderHide();
            }
        });
    }

    /**
     * Blocks input with the loader, slides the data off to the left, then lets the toolbar step
     * carry out nextAppState.
     */
    protected void animateActivityOut(final int nextAppState) {
        // Input is blocked during the exit so that further taps cannot start a second exit.
        loaderShowBlock();
        play(animationUtil.oaHelper(dataPanel(), "translationX", 0, -screenWidth, 350, 0, AnimationUtil.ani), new Runnable() {
            @Override
            public void run() {
                // The toolbar leaves only after the panel is off-screen, then nextAppState goes to
                // callback_from_toolbar.
                animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_LEFT_OUT, Toolbars.BTM_NONE, nextAppState, 0);
            }
        });
    }

    @Override
    public void callback_from_toolbar(int param) {
        if (param == LOAD_PAGE) {
            // The entrance toolbar animation has ended, which completes the animation half.
            populatePage(false, true);
        } else if (param == FINISH_ACTIVITY) {
            // Other codes, such as NEXT_ACTIVITY, are ignored at this level.
            finish();
        }
    }

    @Override
    public void callback_onBackClicked() {
        // Back slides the panel to the right and then finishes through FINISH_ACTIVITY.
        loaderShowBlock();
        play(animationUtil.oaHelper(dataPanel(), "translationX", 0, screenWidth, 350, 0, new AnticipateInterpolator()), new Runnable() {
            @Override
            public void run() {
                animateToolbars(Toolbars.KEEP_TOOLBAR_FLY_RIGHT_OUT, Toolbars.BTM_NONE, FINISH_ACTIVITY, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // an OK result from request 1 makes the next onResume slide in from the left
        if (requestCode == 1 && resultCode == RESULT_OK) {
            isReturn = true;
        }
    }

    /**
     * onEnd also runs after a cancel, because onAnimationEnd follows cancellation as well.
     */
    private static void play(ObjectAnimator animator, final Runnable onEnd) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEnd.run();
            }
        });
        animatorSet.start();
    }
}
