/*
 * Applies the iosAccountDetail.do reply directly to GeneralPayMoreActivity. balanceAvailable is
 * kept in payAccountNo and then passed through MoneyFormatter.formatCurrency into balanceView when
 * that view exists.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the available balance from the account detail response; finishes the activity when there is no response.
 */
class GeneralPayMoreBalanceCallback implements JsonCallback {
	final GeneralPayMoreActivity activity;

	GeneralPayMoreBalanceCallback(GeneralPayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject responseJson) {
		if (responseJson != null) {
			Logger.info("qgy", "iosAccountDetail.do ret=" + responseJson.toString());
			try {
				// On a missing key a toast is shown, and payAccountNo keeps its earlier value,
				// which is still formatted below.
				activity.payAccountNo = responseJson.getString("balanceAvailable");
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
			try {
				// The null check skips the display when there is no balance view; the catch only
				// prints errors raised while formatting or setting the text.
				if (activity.balanceView != null) {
					activity.balanceView.setText(MoneyFormatter.formatCurrency(activity.payAccountNo));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.finish();
		}
	}
}
