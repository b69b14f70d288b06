/*
 * Handles the reply to the final payment request. It chooses the result screen from the ec code
 * held in CodeTables, not from the JSON body.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;

import org.json.JSONObject;

class PaymentResultCallback implements JsonCallback {
    final FiniteTVFeePaymentInformationActivity activity;

    PaymentResultCallback(FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {

        // The OK button is re-enabled on every reply, success or failure, so the user can submit
        // again.
        this.activity.okButton.setEnabled(true);
        System.out.println(jsonResult);
        // Codes 000000 and 0 count as success and open the detail result screen with the payAmount
        // from this screen's intent. A success with a null body opens nothing, and any other code
        // opens the failure screen.
        if (CodeTables.getExtra("ec").equals("000000")
                || CodeTables.getExtra("ec").equals("0")) {
            if (jsonResult != null) {
                Bundle bundle = new Bundle();
                bundle.putString("payAmount", this.activity
                        .getIntent().getStringExtra("payAmount"));
                ActivityRouter.startActivityWithBundle(
                        this.activity, FiniteTVFeeDetailResultActivity.class, bundle);
            }
        } else {

            ActivityRouter.startActivityFromContext(this.activity,
                    FiniteTVFeeResultFailActivity.class);
        }

    }
}
