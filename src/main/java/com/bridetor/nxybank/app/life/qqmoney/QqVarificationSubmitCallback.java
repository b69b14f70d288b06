/*
 * Turns the recharge submit response into navigation. okButton is enabled again first. An ec of 0
 * then opens the success screen with the order details and a computed pay amount, and anything
 * else, including a null response, opens the failure screen.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class QqVarificationSubmitCallback implements JsonCallback {
	final QqVarificationActivity activity;

	QqVarificationSubmitCallback(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject ret) {
		AppLog.info("qgy", "QqVarificationActivity:" + CodeTables.getExtra("em"));
		AppLog.info("qgy", "QqVarificationret:" + ret);
		activity.okButton.setEnabled(true);
		try {
			// The ignored code 1, or -1, is a failed payment too.
			if (ret != null && Integer.parseInt(ret.optString("ec")) == 0) {
				Bundle bundle = new Bundle();
				// The pay amount is limit times count as a Float. For example, limit "10" and
				// count "3" give 30.0, which is passed on as the string "30.0".
				Float payAmount = Float.parseFloat(activity.getIntent().getExtras().getString("limit"))
						* Integer.parseInt(activity.getIntent().getExtras().getString("count").toString());
				bundle.putString("accountNo", activity.getIntent().getStringExtra("accountNo"));// 账号
				bundle.putString("gameAccount", activity.getIntent().getStringExtra("gameAccount"));// 充值Q币账号
				bundle.putString("price", activity.getIntent().getStringExtra("price"));// 金额
				bundle.putString("payAmount", payAmount.toString());
				ActivityRouter.startActivityWithBundle(activity, QqlResultSucessActivity.class, bundle);
			} else {
				ActivityRouter.startActivityFromContext(activity, QqResultFailActivity.class);
			}
		} catch (NumberFormatException e) {
			// Reached when ec is missing or not numeric, or when limit or count fails to parse. No
			// screen opens, so the user stays on verification with OK enabled.
			e.printStackTrace();
		}
	}
}
