/*
 * Handles the reply to a transfer submission. An ec of "0" stores order and flowNo in CodeTables'
 * extras. It then fills a new savedState bundle from the activity's account, amount, currency,
 * challenge and signed-data fields and from extras of its launching intent, and opens
 * QRcodeSubmitActivity with that bundle. The challenge is the value ChallengeCallback writes, so
 * that reply has to be handled before this one for the bundle to carry it.
 */
package com.bridetor.nxybank.app.financing;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

class TransferSubmitCallback implements JsonCallback {
	final FinancingTransitorilyLonginquityErNewActivity activity;

	TransferSubmitCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject resp) {
		if (resp != null) {
			try {
				String ec = resp.get("ec").toString();
				// Success here is ec "0", while the result callbacks in this package test for
				// "000000".
				if ("0".equals(ec)) {
					// order and flowNo go both to CodeTables and into the bundle below, so later
					// code can read them from either place.
					CodeTables.putExtra("order", resp.getString("order"));
					CodeTables.putExtra("flowNo", resp.getString("flowNo"));
					// A fresh bundle replaces savedState on each successful reply, so the field
					// holds only the latest submission.
					activity.savedState = new Bundle();
					Intent intent = activity.getIntent();
					activity.savedState.putString("subAccountNo", intent.getStringExtra("subAccountNo"));
					activity.savedState.putString("fixedAccountNo", activity.outAccount);
					activity.savedState.putString("currentAccountNo", activity.inAccount);
					activity.savedState.putString("transferAmt", activity.amount);
					activity.savedState.putString("currencyType", activity.currencyType);
					activity.savedState.putString("noticeFlag", "0");
					activity.savedState.putString("noticeNo", "");
					activity.savedState.putString("noticeAccountNo", activity.inAccount);
					// Intent extras read with getStringExtra come back null when absent, and that
					// null is stored as is.
					activity.savedState.putString("operationType", intent.getStringExtra("operationType"));
					activity.savedState.putString("challenge", activity.challenge);
					activity.savedState.putString("order", resp.getString("order"));
					activity.savedState.putString("signSrcDataName", activity.signedWeekData);
					activity.savedState.putString("flowNo", resp.getString("flowNo"));
					activity.savedState.putString("payAmount", intent.getStringExtra("payAmount"));
					// currentAccountNo and transferAmt are each written twice with the same value.
					activity.savedState.putShort("flag", activity.mode);
					activity.savedState.putBoolean("isFlag", true);
					activity.savedState.putString("transferAmt", activity.amount);
					activity.savedState.putString("currentAccountNo", activity.inAccount);
					
					activity.savedState.putString("tradeType", "zhouhuo");
					ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, activity.savedState);
				} else {
					String em = resp.get("em").toString();
					Bundle b = new Bundle();
					b.putShort("flag", activity.mode);
					b.putBoolean("isFlag", false);
					b.putString("ec", ec);
					b.putString("em", em);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
