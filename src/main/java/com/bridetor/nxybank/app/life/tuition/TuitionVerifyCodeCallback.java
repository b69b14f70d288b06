/*
 * Handles a verification-code reply by showing a toast that the code was sent and displaying the
 * returned flowNo; a null reply does nothing.
 */
package com.bridetor.nxybank.app.life.tuition;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class TuitionVerifyCodeCallback implements JsonCallback {

	final TuitionVarificationActivity activity;

	TuitionVerifyCodeCallback(TuitionVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
				// If flowNo is absent, the toast has already shown and the flowNo field is left
				// unchanged.
				activity.flowNoView.setText(json.getString("flowNo"));
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	}
}
