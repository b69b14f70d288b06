package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.log.Logger;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

class GeneralTransferSubmitCallback implements JsonCallback {
    final GeneralTransferSubmitClickListener owner;

    GeneralTransferSubmitCallback(
            GeneralTransferSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            try {
                Bundle localBundle = new Bundle();
                Intent localIntent = this.owner.activity.getIntent();
                localBundle.putString("recAccountName", this.owner.activity.payeeName);
                localBundle.putString("recAccount", this.owner.activity.payeeAccount);
                localBundle.putString("payAmount", this.owner.activity.values[3]);
                localBundle.putString("payAccount", this.owner.activity.selectedAccountNo);
                localBundle.putString("payUse", localIntent.getStringExtra("payUse"));
                localBundle.putString("payRem", localIntent.getStringExtra("payRem"));
                localBundle.putString("phoneNo", "0000");
                localBundle.putString("challenge", json.getString("challenge"));
                localBundle.putString("recAccountOpenBank",
                        json.getString("recAccountOpenBank"));
                localBundle.putString("totalNo", json.getString("totalNo"));
                localBundle.putString("seqNb", this.owner.activity.extraToken);
                localBundle.putBoolean("qrcode", false);
                Logger.info("", "" + this.owner.activity.values[3]);
                ActivityRouter.startActivityWithBundle(this.owner.activity,
                        InnerTransferSubmitActivity.class, localBundle);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }
}
