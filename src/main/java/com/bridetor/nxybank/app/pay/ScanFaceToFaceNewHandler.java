/*
 * Receives the SignResult sent by DirectSignNewTask on the looper this handler was created on. It
 * lets the activity act on it through handlePayResponse, then dismisses the loading dialog if one
 * was set.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class ScanFaceToFaceNewHandler extends Handler {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewHandler(ActivityScanResultFaceToFaceNew activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a SignResult, or this cast throws.
        SignResult signResult = (SignResult) msg.obj;
        this.activity.handlePayResponse(signResult);
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
    }
}
