/*
 * Opens the result screen for a transfer reply. An ec of "000000" sends isFlag true with
 * transferAmt and the last four characters of currentAccountNo. Any other ec sends isFlag false
 * with ec and em. Both branches pass the activity's mode as "flag". A reply missing any key read
 * inside the try shows a toast and opens nothing.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as TransferResultCallback3, but it logs the reply's ec and keeps the amount and account
 * in locals instead of activity fields.
 */
class LoggedTransferResultCallback implements JsonCallback {
	final FinancingTransitorilyLonginquityErNewActivity activity;

	LoggedTransferResultCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject resp) {
		if (resp != null) {
			// optString is used here so that a missing ec logs an empty string instead of throwing
			// before the try block.
			AppLog.info("qgy", resp.optString("ec"));
			try {
				String ec = resp.get("ec").toString();
				if ("000000".equals(ec)) {
					String tag = resp.get("transferAmt").toString();
					String branchName = resp.get("currentAccountNo").toString();
					Bundle b = new Bundle();
					b.putShort("flag", activity.mode);
					b.putBoolean("isFlag", true);
					b.putString("transferAmt", tag);
					// For example, "6228480012345678" ends up as "5678"; fewer than four
					// characters throws an unchecked exception that the JSONException catch does
					// not take.
					b.putString("currentAccountNo", branchName.substring(branchName.length() - 4, branchName.length()));
					ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, b);
				} else {
					String em = resp.get("em").toString();
					Bundle b = new Bundle();
					b.putShort("flag", activity.mode);
					b.putBoolean("isFlag", false);
					b.putString("ec", ec);
					b.putString("em", em);
					ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, b);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
