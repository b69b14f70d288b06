/*
 * Click listener that sends every click on its view to submitPayment of the
 * MobilePaymentSecondActivity it holds.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MobilePaymentSecondActivity activity;

    BackClickListener(MobilePaymentSecondActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.submitPayment();
    }
}
