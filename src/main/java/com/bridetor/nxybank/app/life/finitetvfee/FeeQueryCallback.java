/*
 * Handles the reply to the fee query sent by FeeQueryClickListener: it copies the reply's msgValue
 * and msgDesc fields into a Bundle and opens the confirmation screen from the listener's activity.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FeeQueryCallback implements JsonCallback {
    final FeeQueryClickListener clickListener;

    FeeQueryCallback(FeeQueryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {

        // A null reply opens nothing. If either key is missing, getString throws before the screen
        // starts, so only the stack trace is printed.
        if (jsonResult != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("msgValue",
                        jsonResult.getString("msgValue"));
                bundle.putString("msgDesc",
                        jsonResult.getString("msgDesc"));

                ActivityRouter.startActivityWithBundle(
                        this.clickListener.activity,
                        FiniteTVFeeConfirmationActivity.class,
                        bundle);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
