/*
 * When the response's ec is "000000", opens QqVarificationActivity with the same extras this new
 * info screen received. A null response, a different ec or a missing ec leaves the user here.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerificationNewResponseHandler implements JsonCallback {
    final QqMoneyRechargeInfoNewActivity activity;

    VerificationNewResponseHandler(QqMoneyRechargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
    	try {	
			if(response != null ) {
				if("000000".equals(response.getString("ec"))){

					ActivityRouter.startActivityWithBundle(activity, QqVarificationActivity.class, activity.getIntent().getExtras() );
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
