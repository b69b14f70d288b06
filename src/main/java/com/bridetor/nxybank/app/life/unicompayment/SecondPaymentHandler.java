/*
 * Receives the signing result on this handler's thread. msg.obj must be a SignResult, which goes
 * to the activity's handleSignResponse before the activity's dialog, if any, is dismissed.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SecondPaymentHandler extends Handler {
    final UnicomPaymentSecondActivity activity;

    SecondPaymentHandler(UnicomPaymentSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final SignResult sr = (SignResult) msg.obj;
        activity.handleSignResponse(sr);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
