/*
 * Handles the reply to the inquiry submit request by opening InnerTransferSubmitActivity. The
 * bundle holds the inquiry intent's transfer details plus the server's challenge,
 * recAccountOpenBank and totalNo. A null reply does nothing.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class InquiryNewSubmitResponseListener implements JsonCallback {
	final InquiryNewSubmitClickListener parent;

	InquiryNewSubmitResponseListener(InquiryNewSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			Bundle bundle;
			try {
				bundle = new Bundle();
				Intent intent = parent.activity.getIntent();
				bundle.putString("recAccountName",
						intent.getStringExtra("recAccountName"));
				bundle.putString("recAccount",
						intent.getStringExtra("recAccount"));
				bundle.putString("payAmount",
						intent.getStringExtra("payAmount"));
				bundle.putString("payUse", intent.getStringExtra("payUse"));
				bundle.putString("payRem", intent.getStringExtra("payRem"));
				bundle.putString("phoneNo", intent.getStringExtra("phoneNo"));
				// SubmitConfirmClickListener later reads challenge back from the intent and sends
				// it with the confirm request.
				bundle.putString("challenge", json.getString("challenge"));
				bundle.putString("recAccountOpenBank",
						json.getString("recAccountOpenBank"));
				bundle.putString("totalNo", json.getString("totalNo"));
				// qrcode is always false when the screen is opened from this listener.
				bundle.putBoolean("qrcode", false);
				ActivityRouter.startActivityWithBundle(parent.activity,
						InnerTransferSubmitActivity.class, bundle);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(parent.activity,
						"后台数据解析，请联系服务器客服！");
			}
		}
	}
}
