/*
 * Takes the SignResult carried as the message object, hands it to the payment information screen's
 * onFeeResult, then dismisses that screen's dialog if it is set. The result is delivered before
 * the dialog closes, on the thread this handler is bound to.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class PaymentInformationHandler extends Handler {
    final FiniteTVFeePaymentInformationActivity activity;

    PaymentInformationHandler(
            FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        SignResult secureRequestModel = (SignResult) msg.obj;
        this.activity.onFeeResult(secureRequestModel);
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
    }
}
