/*
 * Builds touch listeners that give a view a pressed-down scale effect and turn a finished tap into
 * a callback carrying an id. On down the listener shrinks the target view, and on up or cancel it
 * restores full scale. It calls back only when the up lands within the view's bounds.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Utils;

import android.view.MotionEvent;
import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ClickCallback;

public class ViewClickerAnim {
    /**
     * Shrinks the view to pressScale while it is pressed; a release inside the view restores it and
     * calls clickCallback(clickId), a cancel only restores it.
     */
    public static View.OnTouchListener getViewClickAnim(final ClickCallback callback, final int clickId, final View view,
                                                        final float pressScale) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getActionMasked removes the pointer index bits, so the comparisons with the
                // plain action constants still hold when more than one finger is down.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setScaleX(pressScale);
                        view.setScaleY(pressScale);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setScaleX(1F);
                        view.setScaleY(1F);
                        // The event coordinates are local to v, the view the listener is attached
                        // to, while the bounds come from view. For a 200 by 80 view, an up at
                        // (210, 40) lies outside, so it only restores the scale.
                        if (event.getX() >= 0 && event.getX() <= view.getWidth()
                                && event.getY() >= 0 && event.getY() <= view.getHeight()) {
                            callback.clickCallback(clickId);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setScaleX(1F);
                        view.setScaleY(1F);
                        break;
                }
                // Returning true for ACTION_DOWN is what makes the later move, up and cancel
                // events reach this listener. It also means the view's own click handling never
                // sees the touch.
                return true;
            }
        };
    }
}
