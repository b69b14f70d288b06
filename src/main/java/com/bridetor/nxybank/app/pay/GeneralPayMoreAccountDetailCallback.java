/*
 * Handles the iosAccountDetail.do reply sent after an account is picked on the pay screen,
 * reaching GeneralPayMoreActivity through the select listener's activity field. It stores
 * balanceAvailable in payAccountNo and shows it, formatted, in balanceView. A null reply finishes
 * the screen.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class GeneralPayMoreAccountDetailCallback implements JsonCallback {
	final GeneralPayMoreAccountSelectListener activity;

	GeneralPayMoreAccountDetailCallback(GeneralPayMoreAccountSelectListener activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject responseJson) {
		if (responseJson != null) {
			Logger.info("qgy", "iosAccountDetail.do ret=" + responseJson.toString());
			try {
				// If the key is missing, a toast appears and payAccountNo keeps its earlier value,
				// which the next block still formats and shows.
				activity.activity.payAccountNo = responseJson.getString("balanceAvailable");
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity.activity, "后台数据解析，请联系服务器客服！");
			}
			try {
				// A formatting failure is only printed, so balanceView keeps its previous text.
				if (activity.activity.balanceView != null) {
					activity.activity.balanceView.setText(MoneyFormatter.formatCurrency(activity.activity.payAccountNo));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.activity.finish();
		}
	}
}
