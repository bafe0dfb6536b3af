/*
 * Keeps one shared, non-cancelable progress dialog in a static field. showLoadingDialog creates
 * and shows a new one only when none is showing, and cancelLoading closes it and clears the field.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.CCAvenueUtility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading Dialog Controller
 */
public class LoadingDialog {

    static ProgressDialog progressDialog;

    public static void showLoadingDialog(Context context, String caption) {

        // A second call while a dialog is showing does nothing, so the first caption stays.
        if (progressDialog == null || !progressDialog.isShowing()){

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(caption);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // drop the closed dialog, so that it keeps no finished screen alive
        progressDialog = null;
    }
}
