/*
 * Handles the transfer-confirm reply. Any non-null JSON object is treated as success, and the
 * payee name, account, amount and bank from the submit page's intent are forwarded to the success
 * page.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONObject;

class AgriculturalConfirmResponseCallback implements JsonCallback {
    final AgriculturalConfirmClickListener owner;

    AgriculturalConfirmResponseCallback(AgriculturalConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject jo) {

        if (jo != null) {
            Bundle b = new Bundle();
            Intent intent = owner.activity.getIntent();
            b.putString("recAccountName", intent.getStringExtra("recAccountName"));
            b.putString("recAccount", intent.getStringExtra("recAccount"));
            b.putString("payAmount", intent.getStringExtra("payAmount"));
            // The bank travels as recAccountOpenBank in the intent but is renamed bankName for the
            // success page.
            b.putString("bankName", intent.getStringExtra("recAccountOpenBank"));
            ActivityRouter.startActivityWithBundle(owner.activity, AgriculturalSuccessActivity.class, b);
        }
    }
}
