/*
 * If the response's ec equals "000000", starts QqVarificationActivity and hands on this info
 * screen's own start extras. A null response, any other ec or a missing ec does nothing.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerificationResponseHandler implements JsonCallback {
    final QqMoneyRechargeInfoActivity activity;

    VerificationResponseHandler(QqMoneyRechargeInfoActivity activity) {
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
