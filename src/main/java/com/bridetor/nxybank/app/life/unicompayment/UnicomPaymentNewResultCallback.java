package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;

import org.json.JSONObject;

/**
 * The signed step 2's reply: ec "000000" or "0" opens the result screen with the reply's fields,
 * any other ec the failure screen.
 */
class UnicomPaymentNewResultCallback implements JsonCallback {
    final UnicomPaymentSecondNewActivity activity;

    UnicomPaymentNewResultCallback(UnicomPaymentSecondNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (!"000000".equals(CodeTables.getExtra("ec")) && !"0".equals(CodeTables.getExtra("ec"))) {
            ActivityRouter.startActivityFromContext(activity, UnicomPaymentFailActivity.class);
        } else if (jsonObject != null) {
            Bundle bundle = new Bundle();
            for (String key : new String[] {"feeCode", "feeNo", "payAccount", "customerName", "payAmount",
                    "msgDesc", "msgValue"}) {
                bundle.putString(key, jsonObject.optString(key));
            }
            bundle.putString("mobileNumber", activity.mobileNumberView.getText().toString());
            ActivityRouter.startActivityWithBundle(activity, UnicomPaymentResultActivity.class, bundle);
        }
    }
}
