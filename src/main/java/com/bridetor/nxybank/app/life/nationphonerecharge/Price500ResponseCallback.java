/*
 * Clears the main activity's accountList on every reply. For a non-null reply, it then stores
 * "price" in rechargeAmount and shows it with a "¥" prefix, so "497.00" becomes "¥497.00".
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class Price500ResponseCallback implements JsonCallback{
	
	final Price500QueryListener clickListener;
	
	Price500ResponseCallback(Price500QueryListener l) {
		this.clickListener = l;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		clickListener.activity.accountList.clear();
		if((json != null)){
				try {
					// A reply lacking "price" throws JSONException, so rechargeAmount keeps its
					// old value and a toast reports the parse failure.
					clickListener.activity.rechargeAmount=json.getString("price");
					clickListener.activity.couponHintText.setText("¥"+clickListener.activity.rechargeAmount);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showShortToast(clickListener.activity, "后台数据解析，请联系服务器客服！");
				}
		}
	}

}
