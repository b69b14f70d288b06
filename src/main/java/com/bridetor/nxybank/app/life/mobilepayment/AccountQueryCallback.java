/*
 * Handles the reply to the account query sent by AccountSelectListener. It scans the returned
 * sub-accounts for accountType "000" and writes that entry's available balance and opening branch
 * into fields of the listener's MobilePaymentMainActivity, then shows the formatted balance.
 * PayButtonClickListener later parses cachedAccountName as the balance.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

class AccountQueryCallback implements JsonCallback {

	final AccountSelectListener listener;
	AccountQueryCallback(AccountSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onJsonReceived(JSONObject response) {
		try {
			if (response != null) {
				 JSONArray accountList = response.getJSONArray("iSubAccountInfos");
							// The fields are reset before the scan so a previously selected
							// account's balance does not carry over; if several entries have type
							// "000", the last one wins.
							listener.activity.cachedAccountName = "0";
							listener.activity.cachedPhone = MoneyFormatter.formatCurrency("0");
							for (int j = 0; j < accountList.length(); j++) {
								if ("000".equals(accountList.getJSONObject(j).getString("accountType"))) {
									listener.activity.cachedAccountName = accountList.getJSONObject(j).getString("balanceAvailable");
									listener.activity.cachedPhone = MoneyFormatter.formatCurrency(accountList.getJSONObject(j).getString("balanceAvailable"));
									listener.activity.cachedAmount = accountList.getJSONObject(j).getString("openNodeName");
								}
							}
							// With no match, a zero balance is shown.
							listener.activity.balanceText.setText(listener.activity.cachedPhone);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(listener.activity, "后台数据解析，请联系服务器客服！");
		}
	}

}
