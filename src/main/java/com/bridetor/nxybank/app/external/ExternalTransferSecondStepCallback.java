/*
 * Handles the second-step reply on the older inquiry screen. It first re-enables the OK button.
 * For a non-null reply it checks the code CodeTables holds under "ec": "EBLN0000" opens the
 * failure screen with the message under "em". Any other code opens the success screen with details
 * taken from the activity's transferParams.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class ExternalTransferSecondStepCallback implements JsonCallback {

    final ExternalTransferInquiryActivity activity;

    ExternalTransferSecondStepCallback(ExternalTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject returnObject) {
        // The button is re-enabled before the null check, so it is usable again even when the
        // reply is null.
        activity.okButton.setEnabled(true);
        if (null != returnObject) {
            String code = CodeTables.getExtra("ec");
            // The code is read from CodeTables rather than from returnObject, whose content is
            // only logged in the other branch.
            if ("EBLN0000".equals(code)) {                    
                Bundle extras = new Bundle();
                activity.getIntent();
                extras.putString("em", CodeTables.getExtra("em"));
                ActivityRouter.startActivityWithBundle(activity, ExternalTransferActivityFailResult.class, extras);                
            }else {
				AppLog.info("qgy", "ret 第二步="+returnObject.toString());
				Bundle extras = new Bundle();
                
                    Intent intent = activity.getIntent();
                    extras.putString("recAccountName", activity.transferParams.getString("recAccountName"));
                    extras.putString("recAccount", activity.transferParams.getString("recAccount"));
                    extras.putString("payAmount", activity.transferParams.getString("payAmount"));
                    extras.putString("payAccount", activity.transferParams.getString("payAccount"));
                    extras.putString("chargeFee", activity.transferParams.getString("chargeFee"));
                    // For recBankType "3", the bank name and union bank number both come from
                    // transferParams. Otherwise the name comes from transferParams and the number
                    // from CodeTables.registry.
                    if("3".equals(intent.getStringExtra("recBankType"))){
                        extras.putString("bankName", activity.transferParams.getString("recAccountOpenBank"));
                        extras.putString("unionBankNo", activity.transferParams.getString("unionBankNo"));
                    }else{
                        extras.putString("bankName", activity.transferParams.getString("bankName"));
                        extras.putString("unionBankNo", (String) CodeTables.registry.get("unionBankNo"));
                    }
                    ActivityRouter.startActivityWithBundle(activity, ExternalTransferSuccessActivity.class, extras);
            }
        }
    }
}
