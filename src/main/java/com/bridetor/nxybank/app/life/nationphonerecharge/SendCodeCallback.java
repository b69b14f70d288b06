/*
 * Handles the reply to the SMS code request. It shows which session phone number the code went to
 * and puts the returned flowNo in the confirm screen's field.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

class SendCodeCallback implements JsonCallback {

	final SendCodeClickListener sendCodeListener;

	SendCodeCallback(SendCodeClickListener sendCodeListener) {
		this.sendCodeListener = sendCodeListener;
	}

	@Override
	public void onJsonReceived(JSONObject $) {  
		// A null reply shows no toast and leaves flowNoText unchanged.
		if ($ != null) {   
			try {
				ToastUtils.showAltToast(sendCodeListener.activity, String
						.format("动态码已发送至手机%s", CodeTables
								.getExtra("session_mobileNo")));

				sendCodeListener.activity.flowNoText
						.setText($.getString("flowNo"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
