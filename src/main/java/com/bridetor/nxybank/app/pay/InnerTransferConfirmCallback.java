/*
 * Sends the user to the success or failure screen after the transfer confirmation reply. The reply
 * itself is only logged; the outcome depends on whether CodeTables.getExtra returns "0". On
 * success, the payee, amount and paying account from ActivityScanResultFaceToFace go to
 * SuccessActivity with type "1". Otherwise FailActivity opens with no extras.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;

import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class InnerTransferConfirmCallback implements JsonCallback {
    final ActivityScanResultFaceToFace activity;

    InnerTransferConfirmCallback(ActivityScanResultFaceToFace activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // json must be non-null, since toString is called on it for the log line.
        Logger.info("", "iosInnerTransferConfrim.do ret==" + json.toString());
        if ("0".equals(CodeTables.getExtra(""))) {
            Bundle extras = new Bundle();
            this.activity.getIntent();
            extras.putString("recAccountName", this.activity.recAccountName);
            extras.putString("recAccount", this.activity.recAccount);
            // The amount passes through MoneyFormatter.stripCommas before it is handed to
            // SuccessActivity.
            extras
                    .putString("payAmount", MoneyFormatter.stripCommas(this.activity.payAmount));
            extras.putString("payAccount", this.activity.payAccount);
            extras.putString("bankName", "");
            extras.putString("type", "1");
            ActivityRouter.startActivityWithBundle(this.activity, SuccessActivity.class, extras);
            return;
        }
        ActivityRouter.startActivityFromContext(this.activity, FailActivity.class);
    }
}
