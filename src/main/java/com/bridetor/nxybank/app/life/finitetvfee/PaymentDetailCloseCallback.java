/*
 * Closes the payment detail screen through ActivityRouter when its title bar text is tapped; the
 * text argument is not read.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PaymentDetailCloseCallback implements TitleBarClickListener {
    final FiniteTVFeePaymentDetailActivity activity;

    PaymentDetailCloseCallback(FiniteTVFeePaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String loginText) {

        ActivityRouter.finishCurrent(this.activity);
    }
}
