/*
 * Handles the SMS-code send reply. It logs the ec and em extras, then on a non-null reply toasts
 * the session mobile number the code was sent to and shows the reply's flowNo on the submit
 * screen.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitSendSmsResponseListener implements JsonCallback {
	final SubmitSmsCodeClickListener parent;

	SubmitSendSmsResponseListener(SubmitSmsCodeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		AppLog.info("qgy", "ret" + CodeTables.getExtra("ec") + "..."
				+ CodeTables.getExtra("em"));
		if (json != null) {
			try {
				ToastUtils.showAltToast(parent.activity, String.format("动态码已发送至手机%s",CodeTables
						.getExtra("session_mobileNo")));
				parent.activity.flowNoView.setText(json.getString("flowNo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
