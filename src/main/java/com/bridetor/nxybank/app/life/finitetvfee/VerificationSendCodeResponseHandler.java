/*
 * Handles a code-sending reply on the verification screen. Any non-null reply shows a fixed sent
 * toast and copies flowNo into the flow number field; a missing flowNo only prints the stack
 * trace.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VerificationSendCodeResponseHandler implements JsonCallback {
	final FiniteTVFeeVarificationActivity activity;

	VerificationSendCodeResponseHandler(FiniteTVFeeVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject result) {
		if (result != null) {
			ToastUtils.showAltToast(this.activity,
					"验证码已发送至您的手机");
			try {
				activity.flowNoText.setText(result
						.getString("flowNo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
