/*
 * Reads the payment outcome from the intent in onCreate and shows it in two text views once the
 * entrance animation from TransactionResultAnim ends. onResume marks the data half done at once,
 * so populatePage fills the texts as soon as the animation half arrives.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Anim.TransactionResultAnim;

/**
 * Shows a payment's outcome from the extras "isPartPayment" (1 for an instalment) and "status"
 * (1 for a successful payment).
 */
public class TransactionResultAct extends TransactionResultAnim {
    public RelativeLayout rlData;
    public int isPartPayment;
    public int status;
    TextView tvStatus, tvPaymentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_result);
        // A missing extra gives 0 for either value; a missing isPartPayment shows as a full
        // payment.
        isPartPayment = getIntent().getIntExtra("isPartPayment", 0);
        status = getIntent().getIntExtra("status", 0);
        rlData = findViewById(R.id.rlData);
        tvStatus = findViewById(R.id.tvStatus);
        tvPaymentType = findViewById(R.id.tvPaymentType);
        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, getString(R.string.payment_result), Toolbars.BTM_NONE, R.array.mainNavBar);
    }

    public void populatePage(boolean dataRecv, boolean animFinished) {
        if (dataRecv) {
            isDataRecv = true;
        }
        if (animFinished) {
            isAnimFinished = true;
        }
        if (isDataRecv && isAnimFinished) {
            // Any status other than 1 shows payment_not_completed with that number. For example, 2
            // or a missing status (0) is shown in the text.
            tvStatus.setText(status == 1 ? getString(R.string.payment_success) : getString(R.string.payment_not_completed, status));
            // Only 1 means part payment; 0 or any other value shows full_payment.
            tvPaymentType.setText(isPartPayment == 1 ? R.string.part_payment : R.string.full_payment);
            animateDataIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the outcome comes with the intent, so the data half is in at once
        populatePage(true, false);
    }
}
