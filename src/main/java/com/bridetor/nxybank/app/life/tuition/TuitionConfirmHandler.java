/*
 * Passes a signing result carried in a Message to TuitionConfirmationActivity.handleStep1Result,
 * and only afterwards dismisses the activity's dialog when one is set.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class TuitionConfirmHandler extends Handler {
    final TuitionConfirmationActivity activity;

    TuitionConfirmHandler(TuitionConfirmationActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is not checked, so every message must carry a SignResult in obj.
        SignResult result = (SignResult) msg.obj;
        activity.handleStep1Result(result);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
