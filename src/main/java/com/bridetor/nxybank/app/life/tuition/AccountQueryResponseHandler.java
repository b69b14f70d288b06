/*
 * Handles the reply to the account query sent after an account is picked. It scans the sub-account
 * list for entries of type "000", stores the available balance and opening node name on the
 * tuition main screen, and shows the formatted balance.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountQueryResponseHandler implements com.common.base.JsonCallback {
	final AccountSelectListener owner;

	AccountQueryResponseHandler(AccountSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		try {
			if (json != null) {
				// A missing iSubAccountInfos key throws JSONException here, before the reset
				// below, so the balance stored earlier stays on screen.
				JSONArray ja = json.getJSONArray("iSubAccountInfos");
				// The last entry of type "000" wins. Without such an entry, a zero balance is
				// shown. On a parse error, a toast appears instead.
				owner.activity.selectedAccountName = "0";
				for (int i = 0; i < ja.length(); i++) {
					if ("000".equals(ja.getJSONObject(i).getString("accountType"))) {
						owner.activity.selectedAccountName = ja.getJSONObject(i).getString("balanceAvailable");
						owner.activity.selectedSchoolName = ja.getJSONObject(i).getString("openNodeName");

					}
				}
				owner.activity.canUseMoneyView.setText(MoneyFormatter.formatCurrency(owner.activity.selectedAccountName));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(owner.activity, "后台数据解析，请联系服务器客服！");
		}

	}
}
