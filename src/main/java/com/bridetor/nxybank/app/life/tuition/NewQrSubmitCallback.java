/*
 * Handles the reply to the QR-code signing request of the new confirmation screen. It saves order
 * and flowNo in the global CodeTables extras. It then opens QRcodeSubmitActivity with those
 * values, the activity's signData and the tuition trade type.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

class NewQrSubmitCallback implements JsonCallback {

	final TuitionConfirmationNewActivity activity;

	NewQrSubmitCallback(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		// A null reply does nothing: no toast and no navigation.
		if (json != null) {
			try {
				CodeTables.putExtra("order", json.getString("order"));
				// If flowNo is missing, order has already been stored globally when the exception
				// jumps to the error toast, and no screen opens.
				CodeTables.putExtra("flowNo", json.getString("flowNo"));
				Bundle bundle = new Bundle();
				bundle.putString("order", json.getString("order"));
				bundle.putString("signSrcDataName", activity.signData);
				bundle.putString("flowNo", json.getString("flowNo"));
				bundle.putString("tradeType", "tuition");
				ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, bundle);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}

}
