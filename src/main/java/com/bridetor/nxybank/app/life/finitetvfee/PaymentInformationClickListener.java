/*
 * Forwards a tap on its view to submitFeeStep1 on the payment information screen, adding no data
 * of its own.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

class PaymentInformationClickListener implements View.OnClickListener {
    final FiniteTVFeePaymentInformationActivity activity;

    PaymentInformationClickListener(
            FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitFeeStep1();

    }
}
