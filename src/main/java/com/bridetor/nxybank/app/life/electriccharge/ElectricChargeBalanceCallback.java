/*
 * Stores the available balance from a balance reply on the confirmation screen, where the
 * next-step check compares the entered amount with it. A null reply changes nothing, and a missing
 * key only shows a toast.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ElectricChargeBalanceCallback implements JsonCallback {
    final ElectricChargeConfirmationActivity activity;

    ElectricChargeBalanceCallback(ElectricChargeConfirmationActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onJsonReceived(JSONObject ret) {
		/* 解析响应报文数据 */
		if (ret != null) {
			try {
				activity.availableBalance = ret.getString("balanceAvailable");
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
