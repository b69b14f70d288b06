/*
 * Handles the reply to the confirm request sent by SubmitClickListener. It re-enables the OK
 * button. When the reply's ec is "0", it opens the success screen with details copied from the
 * submit intent. Separately, it opens the failure screen with the stored message when the stored
 * ec equals EBLN0000, the code the request was set to ignore.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

class ConfirmResultCallback implements JsonCallback {
  final SubmitClickListener activity;

  ConfirmResultCallback(SubmitClickListener activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject ret) {
    AppLog.info("lmz","ec:"+CodeTables.getExtra("ec")+"..."+CodeTables.getExtra("em"));
    // Re-enabled on every reply, null included, since the submit click disabled it before sending.
    activity.activity.okButton.setEnabled(true);
    if (ret != null) {
      try {
        // org.json's get throws JSONException when ec is absent; that exception is caught below
        // and no success screen opens.
        if("0".equals(ret.get("ec")))
        {
        	AppLog.info("lmz","InterTransferConfirmret:"+ret);
          Bundle bundle = new Bundle();
          Intent intent = activity.activity.getIntent();
          bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
          bundle.putString("recAccount", intent.getStringExtra("recAccount"));
          bundle.putString("payAmount", intent.getStringExtra("payAmount"));
          bundle.putString("payAccount", intent.getStringExtra("payAccount"));
          bundle.putString("chargeFee", intent.getStringExtra("chargeFee"));
          // Type 3 takes the bank from recAccountOpenBank and the union number from the intent;
          // other types take bankName and the number from the shared registry.
          if ("3".equals(intent.getStringExtra("recBankType"))) {
            bundle.putString("bankName", intent.getStringExtra("recAccountOpenBank"));
            bundle.putString("unionBankNo", intent.getStringExtra("unionBankNo"));
          } else {
            bundle.putString("bankName", intent.getStringExtra("bankName"));
            bundle.putString("unionBankNo", (String) CodeTables.registry.get("unionBankNo"));
          }
  			  ActivityRouter.startActivityWithBundle(activity.activity, ExternalTransferSuccessActivity.class, bundle);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    
    // Reads CodeTables rather than ret, so this check runs even when ret is null or has no ec.
    if ("EBLN0000".equals(CodeTables.getExtra("ec"))) {
      Bundle bundle = new Bundle();
      activity.activity.getIntent();
      bundle.putString("em", CodeTables.getExtra("em"));
      ActivityRouter.startActivityWithBundle(activity.activity, ExternalTransferActivityFailResult.class, bundle);
    }
    
  }
}
