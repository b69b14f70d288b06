/*
 * Second handler for the San screen's transfer reply, which opens
 * FinancingTransitorilyLonginquityOkActivity either way. Success is ec "000000" and passes isFlag
 * true, the transferAmt and the last four characters of currentAccountNo. Any other ec passes
 * isFlag false with ec and em. activity.flag is copied in both cases, and a missing JSON field
 * leads to a parse-error toast with no navigation.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class TransitorilySanTransferCallback implements JsonCallback {

	final FinancingTransitorilyLonginquitySanActivity activity;

	TransitorilySanTransferCallback(
			FinancingTransitorilyLonginquitySanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onJsonReceived(JSONObject jsonObject) {
		// Concatenating a null String gives "null", so a null reply is still logged before the
		// null check skips all work.
		Logger.info("tmh", "fixed2:" + (jsonObject != null ? jsonObject.optString("ec") : null));
		if (jsonObject != null) {
			try {
				String ec = jsonObject.get("ec").toString();
				if ("000000".equals(ec)) {
					String transferAmt = jsonObject.get("transferAmt")
							.toString();
					String currentAccountNo = jsonObject.get("currentAccountNo")
							.toString();
					Bundle bundle = new Bundle();
					bundle.putShort("flag", activity.flag);
					bundle.putBoolean("isFlag", true);
					bundle.putString("transferAmt", transferAmt);
					// The account number is cut to its tail, e.g. "1234567890" gives "7890".
					bundle.putString(
							"currentAccountNo",
							currentAccountNo.substring(
									currentAccountNo.length() - 4,
									currentAccountNo.length()));
					ActivityRouter
							.startActivityWithBundle(
									activity,
									FinancingTransitorilyLonginquityOkActivity.class,
									bundle);
				} else {

					// "em" is read only on failure; its absence also ends in the catch.
					String em = jsonObject.get("em").toString();
					Bundle bundle = new Bundle();
					bundle.putShort("flag", activity.flag);
					bundle.putBoolean("isFlag", false);
					bundle.putString("ec", ec);
					bundle.putString("em", em);
					ActivityRouter
							.startActivityWithBundle(
									activity,
									FinancingTransitorilyLonginquityOkActivity.class,
									bundle);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity,"后台数据解析，请联系服务器客服！");
			}
		}

	}

}
