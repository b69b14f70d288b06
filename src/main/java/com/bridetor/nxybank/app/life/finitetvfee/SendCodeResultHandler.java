/*
 * Handles the reply to the code request. On any non-null reply it shows a toast with the mobile
 * number held in CodeTables and copies the reply's flowNo into the verification screen.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResultHandler implements JsonCallback {
	final SendCodeClickListener sendListener;

	SendCodeResultHandler(SendCodeClickListener sendListener) {
		this.sendListener = sendListener;
	}

	@Override
	public void onJsonReceived(JSONObject result) {
		if (result != null) {
			ToastUtils.showAltToast(this.sendListener.activity,
					String.format("动态码已发送至手机%s",
							new Object[] { CodeTables
									.getExtra("session_mobileNo") }));
			try {
				sendListener.activity.flowNoText.setText(result
						.getString("flowNo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
