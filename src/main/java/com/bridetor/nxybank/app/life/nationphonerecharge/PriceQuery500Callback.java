/*
 * Handles the price-query reply for one recharge amount. It empties the activity's accountList,
 * stores the reply's "price" string in rechargeAmount, and shows that string after a "¥" sign in
 * couponHintText.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class PriceQuery500Callback implements JsonCallback {

	final PriceQuery500ClickListener clickListener;

	PriceQuery500Callback(PriceQuery500ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		// The list is cleared before the null check, so it is emptied even when no reply arrives.
		clickListener.activity.accountList.clear();
		if (jsonObject != null) {
			try {
				clickListener.activity.rechargeAmount = jsonObject
						.getString("price");
				// For example, a price of "499.00" is shown as "¥499.00".
				clickListener.activity.couponHintText
						.setText("¥"
								+ clickListener.activity.rechargeAmount);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(clickListener.activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
