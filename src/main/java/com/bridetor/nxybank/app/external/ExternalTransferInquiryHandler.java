/*
 * Main-thread receiver for the signing result. Each message's obj is cast to SignResult and passed
 * to the activity's handleSignResult, then the progress dialog is dismissed if one exists.
 */
package com.bridetor.nxybank.app.external;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class ExternalTransferInquiryHandler extends Handler {

    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferInquiryHandler(ExternalTransferInquiryNewActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SignResult signResult = (SignResult) msg.obj;
        activity.handleSignResult(signResult);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
