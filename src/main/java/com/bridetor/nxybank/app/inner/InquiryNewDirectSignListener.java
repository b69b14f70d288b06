/*
 * Routes the JSON reply from the inquiry step: it stores the reply on the activity, then either
 * signs it directly or requests a QR code, depending on activity.isTurn.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class InquiryNewDirectSignListener implements JsonCallback {
	final InnerTransferInquiryActivity activity;

	InquiryNewDirectSignListener(InnerTransferInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			activity.response = json;
			// Only -1 takes the signing path. Every other value goes to requestQrCode, and a null
			// reply does nothing.
			if (activity.isTurn == -1) {
				AppLog.info("qgy", "直接加签");
				activity.dialog = DialogHelper.createImageDialog(activity);
				activity.dialog.setCanceledOnTouchOutside(false);
				activity.dialog.show();
				new Thread(new InquiryNewSignRunnable(this)).start();
			} else {
				activity.requestQrCode();
			}
		}
	}
}
