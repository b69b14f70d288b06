/*
 * Handles the final recharge submit of the new info screen. It re-enables the next button, then
 * decides by the ec value held in the CodeTables extras rather than by the response body. If ec is
 * "000000", "0" or "1" and the response is non-null, it opens the success screen with the total
 * amount; any other ec opens the failure screen.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class RechargeNewSubmitResponseHandler implements JsonCallback {
    final QqMoneyRechargeInfoNewActivity activity;

    RechargeNewSubmitResponseHandler(QqMoneyRechargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
    	// The button is re-enabled before any check, so this happens on every path.
    	activity.nextButton.setEnabled(true);
		
			try{
				if(CodeTables.getExtra("ec").equals("000000") || CodeTables.getExtra("ec").equals("0")
						||CodeTables.getExtra("ec").equals("1")){
					// A null response with an accepted ec opens neither screen.
					if ( response!= null ){
						AppLog.info("qgy", "iosGameRechargeSubmit ret=="+response.toString());
						Bundle bundle = new Bundle();
						// Amount is the face value times the count: limit "10" with count "3"
						// gives 30.0f, passed on as "30.0".
						Float payAmount = Float.parseFloat( activity.getIntent().getExtras().getString("limit") )*
										  Integer.parseInt( activity.getIntent().getExtras().getString("count").toString());//计算总金额
						bundle.putString("accountNo", 	 activity.getIntent().getStringExtra("accountNo") );
						bundle.putString("gameAccount",  activity.getIntent().getStringExtra("gameAccount"));
						bundle.putString("price", 		 activity.getIntent().getStringExtra("price")	  );
						bundle.putString("payAmount", 	 payAmount.toString()							  );
						
						ActivityRouter.startActivityWithBundle( activity, QqlResultSucessActivity.class, bundle);	
					} 
				}else{
					ActivityRouter.startActivityFromContext( activity, QqResultFailActivity.class);
				}
			}catch(NumberFormatException e){
				// A non-numeric limit or count is only logged; no result screen opens and the user
				// stays here.
				e.printStackTrace();
			}
	    } 
}
