package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;

import org.json.JSONObject;

/**
 * The new-V盾 twin of PaymentResultCallback: the signed step two's result screen.
 */
class FiniteTVFeePayResultCallback implements JsonCallback {
    final FiniteTVFeePaymentInformationNewActivity activity;

    FiniteTVFeePayResultCallback(FiniteTVFeePaymentInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {
        activity.okButton.setEnabled(true);
        if (CodeTables.getExtra("ec").equals("000000") || CodeTables.getExtra("ec").equals("0")) {
            if (jsonResult != null) {
                Bundle bundle = new Bundle();
                bundle.putString("payAmount", activity.getIntent().getStringExtra("payAmount"));
                ActivityRouter.startActivityWithBundle(activity, FiniteTVFeeDetailResultActivity.class, bundle);
            }
        } else {
            ActivityRouter.startActivityFromContext(activity, FiniteTVFeeResultFailActivity.class);
        }
    }
}
