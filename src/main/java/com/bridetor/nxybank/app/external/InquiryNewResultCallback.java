/*
 * Handles the reply to the new-card inquiry. It re-enables the OK button, then opens the failure
 * screen when the stored error code is EBLN0000. Otherwise it opens the success screen with
 * transfer details copied from the activity's extras. A null reply only re-enables the button.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

class InquiryNewResultCallback implements JsonCallback {
  final ExternalTransferInquiryNewActivity activity;

  InquiryNewResultCallback(ExternalTransferInquiryNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject ret) {
    activity.okButton.setEnabled(true);
    if (ret != null) {
      if ("EBLN0000".equals(CodeTables.getExtra("ec"))) {
        Bundle bundle = new Bundle();
        activity.getIntent();
        bundle.putString("em", CodeTables.getExtra("em"));
  			ActivityRouter.startActivityWithBundle(activity, ExternalTransferActivityFailResult.class, bundle);
      } else {
        // No success code is checked on this path, so any non-null reply with a different stored
        // code leads to the success screen.
        AppLog.info("lmz", "ret 第二步=" + ret.toString());
        Bundle bundle = new Bundle();
        Intent intent = activity.getIntent();
        bundle.putString("recAccountName", activity.extras.getString("recAccountName"));
        bundle.putString("recAccount", activity.extras.getString("recAccount"));
        bundle.putString("payAmount", activity.extras.getString("payAmount"));
        bundle.putString("payAccount", activity.extras.getString("payAccount"));
        bundle.putString("chargeFee", activity.extras.getString("chargeFee"));
        // The bank type comes from the intent while every other field comes from extras. Type 3
        // uses the open bank and its union number; other types use the bank name and the
        // registry's number.
        if ("3".equals(intent.getStringExtra("recBankType"))) {
          bundle.putString("bankName", activity.extras.getString("recAccountOpenBank"));
          bundle.putString("unionBankNo", activity.extras.getString("unionBankNo"));
        } else {
          bundle.putString("bankName", activity.extras.getString("bankName"));
          bundle.putString("unionBankNo", (String) CodeTables.registry.get("unionBankNo"));
        }
  			ActivityRouter.startActivityWithBundle(activity, ExternalTransferSuccessActivity.class, bundle);
      }
    }
  }
}
