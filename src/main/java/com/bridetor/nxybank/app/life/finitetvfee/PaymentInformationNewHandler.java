/*
 * Does the same for the newer payment information screen: it casts the message object to
 * SignResult and passes it to that screen's onFeeResult. It then dismisses the screen's dialog
 * when one exists, so the result is handled before the dialog goes away.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class PaymentInformationNewHandler extends Handler {
    final FiniteTVFeePaymentInformationNewActivity activity;

    PaymentInformationNewHandler(
            FiniteTVFeePaymentInformationNewActivity activity) {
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
