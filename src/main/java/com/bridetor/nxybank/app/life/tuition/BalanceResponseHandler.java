/*
 * Sets the main screen's available balance from a sub-account reply. The last entry of type "000"
 * supplies the balance and the opening node name, and the balance is then shown formatted.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseHandler implements com.common.base.JsonCallback {
	final TuitionMainActivity activity;

	BalanceResponseHandler(TuitionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		try {
			if (json != null) {
				JSONArray ja = json.getJSONArray("iSubAccountInfos");
				// The balance is not reset first, so a reply without a "000" entry shows whatever
				// balance was stored before.
				for (int i = 0; i < ja.length(); i++) {
					if ("000".equals(ja.getJSONObject(i).getString("accountType"))) {
						activity.selectedAccountName = ja.getJSONObject(i).getString("balanceAvailable");
						activity.selectedSchoolName = ja.getJSONObject(i).getString("openNodeName");

					}
				}
				activity.canUseMoneyView.setText(MoneyFormatter.formatCurrency(activity.selectedAccountName));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}

}
