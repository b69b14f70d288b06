/*
 * Fills the confirmation screen's balance label from a sub-account query reply. It reads the
 * iSubAccountInfos array and formats the available balance of the matching entry.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceQueryResponseHandler implements JsonCallback {
	final FiniteTVFeeConfirmationActivity activity;

	BalanceQueryResponseHandler(FiniteTVFeeConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject result) {
		// The shared lookup table is cleared on every reply, even a null one, before anything else
		// runs.
		CodeTables.lookup.clear();
		if (result != null) {
			System.out.println(result);
			try {
				JSONArray data = result
						.getJSONArray("iSubAccountInfos");
				// Only accountType 000 sets the label. With several matches the last one wins;
				// with none it shows zero.
				this.activity.accountMoneyText.setText(MoneyFormatter.formatCurrency("0"));
				for (int i = 0; i < data.length(); i++)
					if ("000".equals(data.getJSONObject(i)
							.getString("accountType"))) {
						this.activity.accountMoneyText
								.setText(MoneyFormatter
										.formatCurrency(data.getJSONObject(i)
												.getString("balanceAvailable")));
					}
			}
			catch (JSONException e) {

				// Depending on where parsing failed, the label keeps its old text, shows zero, or
				// shows an earlier match.
				e.printStackTrace();
				ToastUtils.showShortToast(this.activity,
						"后台数据解析，请联系服务器客服！");
			}
		}
	}
}
