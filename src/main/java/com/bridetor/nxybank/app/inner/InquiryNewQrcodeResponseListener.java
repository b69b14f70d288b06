/*
 * Turns the QR-code request reply into a bundle for QRcodeSubmitActivity. The reply's order and
 * flowNo are combined with the transfer details from the inquiry activity's intent and its
 * signData. A null reply is ignored.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

class InquiryNewQrcodeResponseListener implements JsonCallback {
	final InnerTransferInquiryActivity activity;

	InquiryNewQrcodeResponseListener(InnerTransferInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			Bundle bundle;
			try {
				// order and flowNo are also saved in the shared CodeTables extras, besides going
				// into the bundle.
				CodeTables.putExtra("order", json.getString("order"));
				CodeTables.putExtra("flowNo", json.getString("flowNo"));
				bundle = new Bundle();
				Intent intent = activity.getIntent();
				bundle.putString("order", json.getString("order"));
				bundle.putString("signSrcDataName", activity.signData);
				bundle.putString("flowNo", json.getString("flowNo"));
				bundle.putString("tradeType", "inner");
				bundle.putString("payAmount",
						intent.getStringExtra("payAmount"));
				bundle.putString("recAccount",
						intent.getStringExtra("recAccount"));
				bundle.putString("recAccountName",
						intent.getStringExtra("recAccountName"));
				bundle.putString("payAmount",
						intent.getStringExtra("payAmount"));
				bundle.putString("phoneNo",
						intent.getStringExtra("phoneNo"));
				ActivityRouter.startActivityWithBundle(activity,
						QRcodeSubmitActivity.class, bundle);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}

}
