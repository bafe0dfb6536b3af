/*
 * Helpers for view animations: a shared easing curve and a factory for configured float property
 * animators.
 */
package com.rallavex.engageapp.util;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class AnimationUtil {
    /** The default easing of the screens' slides. */
    public static final Interpolator ani = new AccelerateDecelerateInterpolator();

    /**
     * Returns the animator unstarted so the caller can start it or combine it with others.
     * property names a float view property, and the start delay runs before the duration begins.
     */
    public ObjectAnimator oaHelper(View view, String property, float from, float to, long durationMs, long delayMs,
                                   TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(durationMs);
        animator.setStartDelay(delayMs);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
