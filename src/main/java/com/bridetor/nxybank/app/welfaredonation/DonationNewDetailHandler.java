/*
 * Receives the SignResult posted by the signing thread, passes it to the activity's onSignResult,
 * and then dismisses the loading dialog if one exists.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class DonationNewDetailHandler extends Handler {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewDetailHandler(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // If obj is non-null and not a SignResult, this cast throws.
        SignResult result = (SignResult) msg.obj;
        activity.onSignResult(result);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
