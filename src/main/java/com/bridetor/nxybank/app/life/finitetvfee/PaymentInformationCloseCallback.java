/*
 * Finishes the payment information screen through ActivityRouter when its title bar text is
 * tapped; the loginText argument is not read.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PaymentInformationCloseCallback implements TitleBarClickListener {
    final FiniteTVFeePaymentInformationActivity activity;

    PaymentInformationCloseCallback(
            FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String loginText) {

        ActivityRouter.finishCurrent(this.activity);
    }
}
