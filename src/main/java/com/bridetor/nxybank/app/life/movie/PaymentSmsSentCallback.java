/*
 * Handles the SMS-send reply for PaymentSendSmsClick, reaching the payment activity through that
 * click's owner. It toasts that the code was sent to the confirmPhoneNo from the intent extras,
 * then stores the response's flowNo in flowNoText. Null responses are ignored.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentSmsSentCallback implements JsonCallback {
	final PaymentSendSmsClick sendClick;

	PaymentSmsSentCallback(PaymentSendSmsClick sendClick) {
		this.sendClick = sendClick;
	}

	@Override
	public void onJsonReceived(JSONObject object) {
		if (object != null) {
			try {
				ToastUtils.showAltToast(
									sendClick.owner,
									String.format("动态码已发送至手机%s",
											sendClick.owner.getIntent().getExtras().getString("confirmPhoneNo")));
				sendClick.owner.flowNoText.setText(object
						.getString("flowNo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
