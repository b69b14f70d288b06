/*
 * Shows the balance of the sub-account with accountType "000" in balanceView, formatted by
 * MoneyFormatter with a "余额：" prefix. TicketsNewSubmitClickListener later splits the text on that
 * prefix to read the amount back.
 */
package com.bridetor.nxybank.app.life.movie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

class SubAccountBalanceCallback implements JsonCallback {

	final TicketsNewActivity activity;

	SubAccountBalanceCallback(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				// If the iSubAccountInfos array is missing, this throws before the text is reset,
				// so the old balance stays and the parse-error toast is shown.
				JSONArray array = jsonObject.getJSONArray("iSubAccountInfos");
				// Every entry with accountType "000" overwrites the balance text, so the last
				// match wins; no match shows a zero balance.
				activity.balanceView.setText("余额：" + MoneyFormatter.formatCurrency("0"));
				for (int i = 0; i < array.length(); i++) {
					if ("000".equals(array.getJSONObject(i).getString(
							"accountType"))) {
						activity.balanceView.setText("余额："
								+ MoneyFormatter.formatCurrency(array
										.getJSONObject(i).getString("balance")));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}

}
