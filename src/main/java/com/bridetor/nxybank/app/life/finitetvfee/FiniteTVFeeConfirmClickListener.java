package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

/**
 * The new-V盾 twin of PaymentInformationClickListener: hands off to submitFeeStep1.
 */
class FiniteTVFeeConfirmClickListener implements View.OnClickListener {
    final FiniteTVFeePaymentInformationNewActivity activity;

    FiniteTVFeeConfirmClickListener(FiniteTVFeePaymentInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeeStep1();
    }
}
