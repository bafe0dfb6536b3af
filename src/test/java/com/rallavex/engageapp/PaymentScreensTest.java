/*
 * Exercises the payment result screen and the loading dialog under Robolectric. leaveResult
 * launches the result screen with a part-payment flag and a status, presses the toolbar back
 * button and requires the screen to finish. The tests then check whether leaving restarts the app
 * at the splash screen or returns a result code. The dialog test checks that only one
 * non-cancellable loading dialog is shown at a time.
 */
package com.rallavex.engageapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.rallavex.SplashScreenAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.CCAvenueUtility.LoadingDialog;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.TransactionResultAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.rallavex.engageapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    private TransactionResultAct leaveResult(int isPartPayment, int status) {
        Intent intent = new Intent().putExtra("isPartPayment", isPartPayment).putExtra("status", status);
        TransactionResultAct result = launch(TransactionResultAct.class, intent);
        idleFor(1000);
        result.findViewById(R.id.btnToolbarBack).performClick();
        idleFor(1000);
        assertTrue(result.isFinishing());
        return result;
    }

    /**
     * A restart means SplashScreenAct is started with exactly NEW_TASK and CLEAR_TASK and no other
     * flags, which clears the back stack.
     */
    private static void assertRestartsAtSplash(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreenAct.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void showsTheOutcomeAndRestartsAfterAFullPayment() {
        TransactionResultAct result = launch(TransactionResultAct.class,
                new Intent().putExtra("isPartPayment", 0).putExtra("status", 1));
        idleFor(1000);
        // isPartPayment 0 with status 1 shows Payment successful and Full payment. Leaving a full
        // payment with status 2 still restarts at splash.
        assertEquals("Payment successful", ((TextView) result.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Full payment", ((TextView) result.findViewById(R.id.tvPaymentType)).getText().toString());
        assertRestartsAtSplash(leaveResult(0, 2));
    }

    @Test
    public void partPaymentExits() {
        // A part payment with status 3 restarts at splash. With status 2 it instead finishes with
        // result code 135 and starts nothing.
        assertRestartsAtSplash(leaveResult(1, 3));
        TransactionResultAct other = leaveResult(1, 2);
        assertEquals(135, shadowOf(other).getResultCode());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void oneNonCancellableLoadingDialogAtATime() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears any dialog left from earlier. Calling cancelLoading when none is showing is
        // allowed, as the final call shows.
        LoadingDialog.cancelLoading();
        int before = ShadowDialog.getShownDialogs().size();
        LoadingDialog.showLoadingDialog(screen, "Paying…");
        // A second show while a dialog is up adds no dialog: the shown count rises by exactly one.
        LoadingDialog.showLoadingDialog(screen, "Again…");
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        LoadingDialog.cancelLoading();
        assertFalse(dialog.isShowing());
        LoadingDialog.cancelLoading();
    }
}
