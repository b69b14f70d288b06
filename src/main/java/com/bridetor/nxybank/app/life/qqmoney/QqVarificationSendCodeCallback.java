/*
 * Handles the first SMS code response. A null response does nothing; otherwise it shows a
 * code-sent toast and displays the returned flowNo.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QqVarificationSendCodeCallback implements JsonCallback {
	final QqVarificationActivity activity;

	QqVarificationSendCodeCallback(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject ret) {
		if (ret == null) {
			return;
		}
		try {
			// The toast comes before flowNo is read, so it still appears when the key is missing
			// and getString throws.
			ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
			activity.flowNoText.setText(ret.getString("flowNo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
