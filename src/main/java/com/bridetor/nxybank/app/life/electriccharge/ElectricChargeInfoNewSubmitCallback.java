/*
 * Handles the server reply to a charge submission from the newer info screen. It re-enables the OK
 * button, then reads the error code ec from CodeTables: on 000000 or 0 with a non-null reply it
 * copies the fee fields into a bundle and opens ElectricChargeSuccessActivity. On any other code,
 * only a null reply opens ElectricChargeFailureActivity, so a failing code with a reply, or a
 * success code without one, opens nothing.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@类命名：ElectricChargeInfoNewSubmitCallback
 */

class ElectricChargeInfoNewSubmitCallback implements JsonCallback {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargeInfoNewSubmitCallback(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {
        // Runs before parsing, so the button is usable again even when the reply is null or fails
        // to parse.
        activity.okButton.setEnabled(true);
        AppLog.info("qgy", (new StringBuilder()).append("提交结果ret : ").append(ret).toString());
        try {
        	if(CodeTables.getExtra("ec").equals("000000") || CodeTables.getExtra("ec").equals("0"))
         	{
        	   if( ret != null)
        	   {	
        		   Intent in = activity.getIntent();
        		   Bundle bundle = new Bundle();
        		   bundle.putString("accountNo", activity.accountNo);
        		   // flowNo is sent as an empty string rather than read from the reply.
        		   bundle.putString("flowNo", "");
        		   // Each getString throws JSONException on a missing key; the catch only prints
        		   // the stack trace, so the success screen is not opened and the user sees
        		   // nothing.
        		   bundle.putString("feeCode", ret.getString("feeCode"));
        		   bundle.putString("feeNo", ret.getString("feeNo"));
        		   bundle.putString("payAccount", ret.getString("payAccount"));
        		   bundle.putString("customerName", ret.getString("customerName"));
        		   bundle.putString("payAmount", ret.getString("payAmount"));
        		   bundle.putString("msgDesc", ret.getString("msgDesc"));
        		   bundle.putString("msgValue", ret.getString("msgValue"));
        		   bundle.putStringArray("msgValues", activity.msgValues);
        		   AppLog.info("wuc", (new StringBuilder().append("提交结果flowNo : "))
        		   			.toString());
        		   // mobileNumber is read from the launching intent only for this log line.
        		   AppLog.info("wuc", (new StringBuilder().append("提交结果flowNo : "))
        		   			.append(in.getStringExtra("mobileNumber"))
        		   			.toString());
        		  ActivityRouter.startActivityWithBundle(activity, ElectricChargeSuccessActivity.class, bundle);
        	   }
        	}else{
          if(ret == null)
       	 {
          	ActivityRouter.startActivityFromContext(activity, ElectricChargeFailureActivity.class);
       	 }
        	}
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
