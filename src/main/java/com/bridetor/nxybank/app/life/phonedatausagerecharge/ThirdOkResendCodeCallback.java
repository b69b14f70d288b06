/*
 * Handles the resend reply: for any non-null JSON it shows a toast with the session mobile number
 * and then the returned flowNo.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

class ThirdOkResendCodeCallback implements JsonCallback {
	final ThirdOkResendClickListener parent;
	
	ThirdOkResendCodeCallback(ThirdOkResendClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onJsonReceived(JSONObject json) {
		AppLog.info("TAG","---retL136---:"+json);  
		if (json != null) {
			try {
				ToastUtils.showAltToast(parent.activity, String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));
				// If the reply has no flowNo, the JSONException comes after the toast and is only
				// printed, so flowNoView keeps its old text.
				parent.activity.flowNoView.setText(json.getString("flowNo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
