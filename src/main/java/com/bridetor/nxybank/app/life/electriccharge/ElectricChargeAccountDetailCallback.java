/*
 * Handles the account-detail reply requested when the payer picks another account. It stores that
 * account's available balance on the confirmation screen, where the next-step check compares the
 * entered amount with it.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ElectricChargeAccountDetailCallback implements JsonCallback {
    final ElectricChargeAccountSelectListener parentListener;


    ElectricChargeAccountDetailCallback(ElectricChargeAccountSelectListener electricChargeAccountSelectListener) {
        this.parentListener = electricChargeAccountSelectListener;
    }

	@Override
	public void onJsonReceived(JSONObject data) {
		/* 解析响应报文数据 */
		if (data != null) {
			try {
				// A reply without this key goes to the catch, and the previous balance stays in
				// place.
				parentListener.activity.availableBalance = data
						.getString("balanceAvailable"); // 可用余额
				Logger.info("qgy", "balanceAvailable:" +
						parentListener.activity.availableBalance);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(parentListener.activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
