package com.bridetor.nxybank.app.life.unicompayment;

import android.view.View;

/**
 * The ok button: step 1 of the V盾 / QR way (submitFeeStep1).
 */
class UnicomPaymentRetryClickListener implements View.OnClickListener {
    final UnicomPaymentSecondNewActivity activity;

    UnicomPaymentRetryClickListener(UnicomPaymentSecondNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeeStep1();
    }
}
