/*
 * Handles the JSON reply of a balance query by scanning the sub-account list and storing its
 * available balance as text on the recharge activity. It then shows that balance formatted as
 * currency. A parse failure skips the view update and shows a toast instead.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.util.Log;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseHandler2 implements JsonCallback {
	
	final PhoneDateUsageRechargeActivity activity;

	BalanceResponseHandler2(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject ret) {
		Log.d("TAG", "---ret-L154---  "+ret);
		try {
			
			if (ret != null) {
				JSONArray a = ret.getJSONArray("iSubAccountInfos");
				// Reset before the scan, because the submit listener parses this text with
				// Double.parseDouble to compare it against the package price.
				activity.amountText = "0";
				for (int i = 0; i < a.length(); i++) {
					// Only the "000" sub-account counts; if several match, the last one wins, and
					// if none match, amountText stays at zero.
					if ("000".equals(a.getJSONObject(i).getString("accountType"))) {
						activity.amountText = a.getJSONObject(i)
								.getString("balanceAvailable");
					}
				}
				activity.canUseMoneyView.setText(MoneyFormatter.formatCurrency(activity.amountText));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}

}
