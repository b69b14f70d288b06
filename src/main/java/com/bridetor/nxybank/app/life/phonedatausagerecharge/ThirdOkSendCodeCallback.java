/*
 * Handles the first SMS code reply: for non-null JSON it shows a toast, puts flowNo in the
 * activity's view, and starts the get-code countdown.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

class ThirdOkSendCodeCallback implements JsonCallback {
	final PhoneDateUsageRechargeThirdOkActivity activity;
	
	ThirdOkSendCodeCallback(PhoneDateUsageRechargeThirdOkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onJsonReceived(JSONObject json) {
		AppLog.info("TAG","---retL88---:"+json);  
		if (json != null) {
			try {
				ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
				activity.flowNoView.setText(json.getString("flowNo"));
				AppLog.info("TAG","---flowNo---:"+json.getString("flowNo"));  
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The countdown sits after the catch, so it starts even when flowNo is missing; a null
			// reply starts nothing.
			activity.getCodeButton.startCountDown();
		}
	}
}
