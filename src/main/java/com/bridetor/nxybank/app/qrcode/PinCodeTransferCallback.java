/*
 * Handles the reply to the transfer post. For a non-null reply it records signData, with empty
 * flowNo and EMP_SID, in the activity's resultParams. It then opens the success screen with four
 * of the original intent extras. A null reply does nothing, leaving the PIN screen open.
 */
package com.bridetor.nxybank.app.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.bridetor.nxybank.app.inter.InterSuccessActivity;

import java.util.HashMap;

import org.json.JSONObject;

class PinCodeTransferCallback
	implements JsonCallback
{
	final PinCodeSubmitListener submitter;

	PinCodeTransferCallback(PinCodeSubmitListener submitter)
	{
		super();
		this.submitter = submitter;
	}

	@Override
	public void onJsonReceived(JSONObject json)
	{
		if (json != null){
		
		      // A fresh map on each reply, holding the signature saved by the submit listener and
		      // empty strings for the other two keys.
		      submitter.activity.resultParams = new HashMap();
		      
		      submitter.activity.resultParams.put("signData", submitter.activity.signData);
		      submitter.activity.resultParams.put("flowNo", "");
		      submitter.activity.resultParams.put("EMP_SID", "");
		      
		      // The success screen gets only these intent extras, not resultParams or the reply's
		      // contents.
		      Bundle bundle = new Bundle();
		      Intent intent = submitter.activity.getIntent();
		      bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
		      bundle.putString("recAccount", intent.getStringExtra("recAccount"));
		      bundle.putString("payAmount", intent.getStringExtra("payAmount"));
		      // The success screen takes the receiving bank under recAccountOpenBank.
		      bundle.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));

		      ActivityRouter.startActivityWithBundle(submitter.activity, InterSuccessActivity.class, bundle);
				
		}
	
	}



}
