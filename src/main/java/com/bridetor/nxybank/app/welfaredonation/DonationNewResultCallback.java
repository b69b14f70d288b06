/*
 * Re-enables the newer activity's OK button as soon as any result arrives. For a non-null
 * response, it then starts WelfareDonationResultInfoActivity with the recipient name, account,
 * amount and bank copied from the activity's intent.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

/**
 * Callback received after the donation result is reported.
 */
class DonationNewResultCallback implements JsonCallback {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewResultCallback(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResponse) {
        // The button is enabled before the null check, so even a null response lets the user press
        // it again.
        activity.okButton.setEnabled(true);
        Intent intent;
        if (jsonResponse != null) {
            AppLog.info("qgy", jsonResponse.toString());
            Bundle bundle = new Bundle();
            intent = activity.getIntent();
            bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
            bundle.putString("recAccount", intent.getStringExtra("recAccount"));
            bundle.putString("payAmount", intent.getStringExtra("payAmount"));
            // The intent's recAccountOpenBank is passed on under the key bankName.
            bundle.putString("bankName", intent.getStringExtra("recAccountOpenBank"));
            ActivityRouter.startActivityWithBundle(activity, WelfareDonationResultInfoActivity.class, bundle);
        }
    }
}
