/*
 * Handles the Si screen's confirm reply by opening FinancingTransitorilyLonginquityOkActivity in
 * every non-null, parseable case. Success, ec "000000", sends isFlag true with transferAmt, the
 * last four characters of accountNo, the percent-formatted rate and the interest begin and end
 * dates. Any other ec sends isFlag false with ec and em. activity.flag goes along either way,
 * unlike TransitorilySiInterestResultCallback, which also adds saving period and auto-saving flag.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TransitorilySiResultCallback implements JsonCallback{
	final FinancingTransitorilyLonginquitySiActivity activity;

	TransitorilySiResultCallback(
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
					String interestRate = jsonObject.get("interestRate").toString();
					String interestBeginDate = jsonObject.get("interestBeginDate").toString();//利息开始日期
					String interestEndDate = jsonObject.get("interestEndDate").toString();//利息结束日期
					Bundle bundle = new Bundle();
					bundle.putShort("flag", activity.flag);
					bundle.putBoolean("isFlag", true);
					bundle.putString("transferAmt", transferAmt);
					// Only the tail is passed, e.g. "1234567890" becomes "7890".
					bundle.putString(
							"currentAccountNo",
							accountNo.substring(
									accountNo.length() - 4,
									accountNo.length()));
					// Reparsing as double normalises the rate, e.g. "4" becomes "4.0%".
					bundle.putString("interestRate",Double.parseDouble(interestRate)+"%");
					bundle.putString("interestBeginDate", interestBeginDate);
					bundle.putString("interestEndDate", interestEndDate);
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
