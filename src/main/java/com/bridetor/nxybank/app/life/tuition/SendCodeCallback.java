/*
 * Handles the reply to the SMS code request. It shows a toast naming the session mobile number and
 * displays the returned flowNo on the verification screen.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback implements JsonCallback {

	final SendCodeClickListener clickListener;

	SendCodeCallback(SendCodeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				// The toast comes first, so it still shows when flowNo is missing and the
				// JSONException skips the text update. A null reply shows nothing.
				ToastUtils.showAltToast(clickListener.activity, String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));
				clickListener.activity.flowNoView.setText(json.getString("flowNo"));
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	}

}
