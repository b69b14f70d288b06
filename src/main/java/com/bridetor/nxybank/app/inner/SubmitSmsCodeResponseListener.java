/*
 * Callback for an SMS-code reply: on a non-null reply it shows a sent-code toast and puts the
 * reply's flowNo in the submit screen's flowNoView. A missing flowNo is only printed.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitSmsCodeResponseListener implements JsonCallback {
	final InnerTransferSubmitActivity activity;

	SubmitSmsCodeResponseListener(InnerTransferSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
				activity.flowNoView.setText(json.getString("flowNo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
