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
            GeneralTransferSubmitClickListener paramGeneralTransferSubmitClickListener) {
        this.owner = paramGeneralTransferSubmitClickListener;
    }

    @Override
    public void onJsonReceived(JSONObject paramJSONObject) {
        if (paramJSONObject != null) {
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
                localBundle.putString("challenge", paramJSONObject.getString("challenge"));
                localBundle.putString("recAccountOpenBank",
                        paramJSONObject.getString("recAccountOpenBank"));
                localBundle.putString("totalNo", paramJSONObject.getString("totalNo"));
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
