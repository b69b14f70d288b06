/*
 * Turns an account-query JSON reply into the balance label on TicketsActivity by scanning the
 * iSubAccountInfos array and formatting the matching sub-account's balance with MoneyFormatter. A
 * parse failure is logged and shown as a toast, and a null reply leaves the label untouched.
 */
package com.bridetor.nxybank.app.life.movie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

class BalanceQueryCallback implements JsonCallback {

	final TicketsActivity activity;

	BalanceQueryCallback(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onJsonReceived(JSONObject json)  {
		try {
			if (json != null) {
				JSONArray ja = json.getJSONArray("iSubAccountInfos");
				// Written before the loop so every reply overwrites the label and clears any
				// balance left from the previously selected account. The "余额：" prefix with a
				// full-width colon must stay, because OrderSubmitClickListener splits this text on
				// that colon to read the balance back.
				activity.balanceView.setText("余额：" + MoneyFormatter.formatCurrency("0"));
				for (int i = 0; i < ja.length(); i++) {
					// Only sub-accounts of type "000" update the view. With several matches the
					// last wins, and with none the balance shows zero.
					if("000".equals(ja.getJSONObject(i).getString("accountType"))){
						
							activity.balanceView.setText("余额："
									+ MoneyFormatter.formatCurrency(ja.getJSONObject(i).getString("balance")));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}
}
