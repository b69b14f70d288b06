/*
 * Handles the reply to the transfer submit request by opening InnerTransferSubmitActivity with
 * everything it needs. Payee, amount and paying account come from the scan result activity, and
 * payUse and payRem come from that activity's launch intent. The challenge, recAccountOpenBank and
 * totalNo values come from the server reply. A null reply does nothing.
 */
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
                Bundle extras = new Bundle();
                Intent intent = this.owner.activity.getIntent();
                extras.putString("recAccountName", this.owner.activity.payeeName);
                extras.putString("recAccount", this.owner.activity.payeeAccount);
                // values[3] is the same entry that GeneralTransferSubmitClickListener sent as
                // payAmount.
                extras.putString("payAmount", this.owner.activity.values[3]);
                extras.putString("payAccount", this.owner.activity.selectedAccountNo);
                extras.putString("payUse", intent.getStringExtra("payUse"));
                extras.putString("payRem", intent.getStringExtra("payRem"));
                extras.putString("phoneNo", "0000");
                // getString throws JSONException when a key is missing; the catch below then
                // prints it and no screen opens.
                extras.putString("challenge", json.getString("challenge"));
                extras.putString("recAccountOpenBank",
                        json.getString("recAccountOpenBank"));
                extras.putString("totalNo", json.getString("totalNo"));
                // The activity's extraToken travels on to the submit screen as seqNb.
                extras.putString("seqNb", this.owner.activity.extraToken);
                extras.putBoolean("qrcode", false);
                Logger.info("", "" + this.owner.activity.values[3]);
                ActivityRouter.startActivityWithBundle(this.owner.activity,
                        InnerTransferSubmitActivity.class, extras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
