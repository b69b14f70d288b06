package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

/**
 * Receives the sign result on the activity's thread (the New screen's SecondPaymentHandler).
 */
class UnicomPaymentSignHandler extends Handler {
    final UnicomPaymentSecondNewActivity activity;

    UnicomPaymentSignHandler(UnicomPaymentSecondNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.handleSignResponse((SignResult) msg.obj);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
