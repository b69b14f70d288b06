/*
 * Parses the reply the same way as AccountQueryCallback, but is bound directly to a
 * MobilePaymentMainActivity and does not reset the cached fields first. When no entry has
 * accountType "000", the balance text shows whatever cachedPhone already held.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountQueryResponseHandler implements JsonCallback {

	final MobilePaymentMainActivity activity;
	AccountQueryResponseHandler(MobilePaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject response) {
		try {
			if (response != null) {
				 JSONArray accountList = response.getJSONArray("iSubAccountInfos");
							// A later "000" entry overwrites the values taken from an earlier one.
							for (int j = 0; j < accountList.length(); j++) {
								if ("000".equals(accountList.getJSONObject(j).getString("accountType"))) {
									activity.cachedAccountName = accountList.getJSONObject(j).getString("balanceAvailable");
									activity.cachedPhone = MoneyFormatter.formatCurrency(accountList.getJSONObject(j).getString("balanceAvailable"));
									activity.cachedAmount = accountList.getJSONObject(j).getString("openNodeName");
								}
							}
							activity.balanceText.setText(activity.cachedPhone);
			}
		} catch (JSONException e) {
			// A missing key in any entry throws JSONException, which skips the setText above and
			// only shows the toast.
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}

}
