/*
 * Receives the signing result posted by the background sign task, hands it to the activity, and
 * then dismisses the loading dialog if one exists, on this handler's looper thread.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

/**
 * @类命名：ElectricChargeInfoNewHandler
 */

class ElectricChargeInfoNewHandler extends Handler {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargeInfoNewHandler(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The cast assumes every message carries a SignResult in obj; any other object throws
        // ClassCastException.
        SignResult sign = (SignResult) msg.obj;
        activity.onSignResult(sign);
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }
}
