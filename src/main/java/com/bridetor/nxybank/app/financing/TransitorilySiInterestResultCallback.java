/*
 * Handles the Si screen's interest-bearing reply and always opens
 * FinancingTransitorilyLonginquityOkActivity. On ec "000000" it passes the amount, the last four
 * characters of accountNo, the formatted rate, the interest dates, and the activity's savePeriod
 * and autoSavingFlag, with isFlag true. Any other ec passes ec and em with isFlag false.
 * activity.flag is sent in both branches, and a missing field shows a parse-error toast instead of
 * navigating.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TransitorilySiInterestResultCallback implements JsonCallback{
	final FinancingTransitorilyLonginquitySiActivity activity;

	TransitorilySiInterestResultCallback(
			FinancingTransitorilyLonginquitySiActivity activity) {
		super();
		this.activity = activity;
	}

	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				String ec = jsonObject.get("ec").toString();
				if ("000000".equals(ec)) {
					String transferAmt = jsonObject.get("transferAmt")
							.toString();
					String accountNo = jsonObject.get("accountNo")
							.toString();
					// All five success fields must be present; any missing one throws
					// JSONException before the bundle is built.
					String interestBeginDate = jsonObject.get("interestBeginDate").toString();
					String interestEndDate = jsonObject.get("interestEndDate").toString();
					String interestRate = jsonObject.get("interestRate").toString();
					Bundle bundle = new Bundle();
					// The rate is parsed as a double and given a percent sign, e.g. "3" becomes
					// "3.0%" and "2.25" stays "2.25%".
					bundle.putString("interestRate",Double.parseDouble(interestRate)+"%");
					bundle.putShort("flag", activity.flag);
					bundle.putBoolean("isFlag", true);
					bundle.putString("transferAmt", transferAmt);
					bundle.putString(
							"currentAccountNo",
							accountNo.substring(
									accountNo.length() - 4,
									accountNo.length()));
					bundle.putString("interestBeginDate", interestBeginDate);
					bundle.putString("interestEndDate", interestEndDate);
					// The saving period and auto-saving flag come from the activity's own fields,
					// not from the reply.
					bundle.putString("savingPeriod", activity.savePeriod);//存期
					bundle.putString("autoSavingFlag", activity.autoSavingFlag);
					ActivityRouter
							.startActivityWithBundle(
									activity,
									FinancingTransitorilyLonginquityOkActivity.class,
									bundle);
				} else {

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
