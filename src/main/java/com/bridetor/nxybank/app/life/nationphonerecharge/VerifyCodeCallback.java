/*
 * Handles the verification-code reply by showing a code-sent toast, writing the reply's flowNo
 * into the screen's label and starting the get-code button's countdown. A null reply does nothing.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeCallback implements JsonCallback {
	final NationPhoneRechargeThirdOkActivity activity;

	VerifyCodeCallback(NationPhoneRechargeThirdOkActivity activity) {
		this.activity = activity;

	}
	@Override
	public void onJsonReceived(JSONObject jsonObj) {
		String flowNo=null;
		if (jsonObj != null) {
			try {
				ToastUtils.showAltToast(activity,"验证码已发送至您的手机");
				flowNo=jsonObj.getString("flowNo");
				activity.flowNoText.setText(flowNo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The countdown starts even when flowNo was missing and the JSONException was caught.
			activity.getCodeButton.startCountdown();
		}
	}

}
