/*
 * Reads the sub-account list from a balance response. It puts the available balance of a type
 * "000" sub-account into the activity's accountNo field and balance view, and the submit check
 * later parses that field as a number.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GameBalanceResponseHandler implements JsonCallback {
	GameBalanceResponseHandler(GameMainActivity activity) {
		this.activity = activity;
	}

	final GameMainActivity activity;

	@Override
	public void onJsonReceived(JSONObject json) {
		// The lookup table is cleared on every callback, even when json is null.
		CodeTables.lookup.clear();

		if (json != null) {
			System.out.println(json);
			JSONArray array = null;
			try {
				array = json.getJSONArray("iSubAccountInfos");
				// Resetting to zero before the scan means a response with no matching entry stores
				// and shows a zero balance, not the previous value.
				activity.accountNo = "0";
				activity.accountMoneyTotalView.setText(MoneyFormatter.formatCurrency("0"));
				for (int i = 0; i < array.length(); i++) {
					// Only sub-accounts of type "000" supply the balance. With several, the last
					// one wins; with none, accountNo stays at zero.
					if ("000".equals(array.getJSONObject(i).getString(
							"accountType"))) {
						activity.accountNo = array.getJSONObject(i).getString(
								"balanceAvailable");
						activity.accountMoneyTotalView.setText(MoneyFormatter.formatCurrency(array.getJSONObject(i)
								.getString("balanceAvailable")));

					}
				}
			} catch (JSONException e) {
				// A missing array or field ends parsing with a toast; any values already set
				// before the failure are kept.
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}

		}
	}
}
