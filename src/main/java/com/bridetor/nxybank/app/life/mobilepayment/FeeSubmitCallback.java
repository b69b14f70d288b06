/*
 * Handles the reply to a payment submission made through NextClickListener. It re-enables the
 * submit button, then routes by the error code kept in CodeTables under "ec". Any code other than
 * "000000" or "0" opens MobilePaymentFailActivity. On success, it builds a Bundle from the reply
 * and the starting Intent and opens MobilePaymentResultActivity.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class FeeSubmitCallback implements JsonCallback {

	final NextClickListener listener;

	FeeSubmitCallback(NextClickListener listener) {
		this.listener = listener;
		
	}

	@Override
	public void onJsonReceived(JSONObject response) {
		// This runs before anything else so the button is usable again whatever the outcome,
		// including a parse failure.
		listener.activity.submitButton.setEnabled(true);
		try {
			String errorCode = CodeTables.getExtra("ec");
			if (!errorCode.equals("000000") && !errorCode.equals("0")) {
				ActivityRouter.startActivityFromContext(
						listener.activity, MobilePaymentFailActivity.class);
			} else {
				// On success with a null reply, nothing happens beyond re-enabling the button.
				if (response != null) {
					listener.activity.intent = listener.activity
							.getIntent();
					Bundle bundle = new Bundle();
					bundle.putString("flowNo", listener.activity.flowNoView
							.getText().toString());
					// A missing key among the seven reply fields throws before navigation and ends
					// in the toast.
					bundle.putString("feeCode",
							response.getString("feeCode"));
					bundle.putString("feeNo", response.getString("feeNo"));
					bundle.putString("payAccount",
							response.getString("payAccount"));
					bundle.putString("customerName",
							response.getString("customerName"));
					bundle.putString("payAmount",
							response.getString("payAmount"));
					bundle.putString("msgDesc",
							response.getString("msgDesc"));
					bundle.putString("msgValue",
							response.getString("msgValue"));
					// These three values come from the extras of the Intent that started the
					// current activity, not from the reply.
					bundle.putString(
							"mobileNumber",
							listener.activity.intent
									.getStringExtra("mobileNumber"));
					bundle.putString(
							"accountName",
							listener.activity.intent
									.getStringExtra("accountName"));
					bundle.putString(
							"mobileBlance",
							listener.activity.intent
									.getStringExtra("mobileBlance"));
					AppLog
							.info("wuc",
									"提交结果flowNo : "
											+ listener.activity.flowNoView
													.getText().toString());
					AppLog
							.info("wuc",
									"提交结果flowNo : "
											+ listener.activity.intent
													.getStringExtra("mobileNumber"));
					ActivityRouter.startActivityWithBundle(
							listener.activity,
							MobilePaymentResultActivity.class, bundle);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(listener.activity,
					"后台数据解析，请联系服务器客服！");
		}
	}
}
