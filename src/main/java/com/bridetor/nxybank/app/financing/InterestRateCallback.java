/*
 * Turns a reply into a bundle and opens FinancingTransitorilyLonginquityOkActivity with it. When
 * ec is "000000" the bundle carries the amount, the last four account characters, the interest
 * dates and rate, the save period from the activity's launching intent and the activity's
 * autoSavingFlag, with isFlag true. Otherwise it carries ec and em with isFlag false. A
 * JSONException shows a toast and opens nothing.
 */
package com.bridetor.nxybank.app.financing;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class InterestRateCallback implements JsonCallback {
	final FinancingTransitorilyLonginquityErNewActivity activity;

	InterestRateCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject resp) {
		if (resp != null) {
			try {
				String ec = resp.get("ec").toString();
				if ("000000".equals(ec)) {
					String tag = resp.get("transferAmt").toString();
					String branchName = resp.get("accountNo").toString();
					String openInterest = resp.get("interestBeginDate").toString();
					String expInterest = resp.get("interestEndDate").toString();
					String rate = resp.get("interestRate").toString();
					Intent intentinter = activity.getIntent();
					Bundle bk = new Bundle();
					// The rate is parsed as a double and printed again, so "3" becomes "3.0%" and
					// "2.10" becomes "2.1%"; a non-numeric rate throws NumberFormatException, not
					// JSONException.
					bk.putString("interestRate", String.valueOf(Double.parseDouble(rate)) + "%");
					bk.putShort("flag", activity.mode);
					bk.putBoolean("isFlag", true);
					bk.putString("transferAmt", tag);
					// Keeps only the last four characters, e.g. "6228001234" gives "1234"; an
					// account shorter than four characters throws StringIndexOutOfBoundsException.
					bk.putString("currentAccountNo", branchName.substring(branchName.length() - 4, branchName.length()));
					bk.putString("interestBeginDate", openInterest);
					bk.putString("interestEndDate", expInterest);
					bk.putString("interestRate", String.valueOf(Double.parseDouble(rate)) + "%");
					bk.putShort("flag", activity.mode);
					bk.putBoolean("isFlag", true);
					// Reads "savePeriodValue" from the extras of the intent that opened the
					// activity, not from the reply.
					bk.putString("savingPeriod", intentinter.getExtras().getString("savePeriodValue"));
					bk.putString("autoSavingFlag", activity.autoSavingFlag);
					ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bk);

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
