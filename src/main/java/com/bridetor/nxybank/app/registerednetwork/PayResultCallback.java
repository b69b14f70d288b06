/*
 * Handles the pay confirmation response by opening RegisteredPayOkActivity with the order details
 * in a Bundle. Both branches put the same payinfo, bank_name and title. They differ only in
 * trade_state, which is null for the two listed codes and the response's orderState otherwise. A
 * null response or a missing key shows a failure toast and opens nothing.
 */
package com.bridetor.nxybank.app.registerednetwork;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 确认支付结果回调函数
 */
class PayResultCallback implements JsonCallback {

	final RegisteredInputInQueryActivity activity;
	
	PayResultCallback(RegisteredInputInQueryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onJsonReceived(JSONObject response){
		if(response != null){
			try {
				String ec = response.getString("ec");
				Bundle extras = new Bundle();
				// Any other ec must come with an orderState key. If that key is absent,
				// JSONException is thrown before any extras are put.
				if(ec.equals("EBLN0000") || ec.equals("EBLN0184")){
					extras.putSerializable("payinfo", activity.payInfo);
					extras.putString("trade_state", null);
					extras.putString("bank_name", activity.accountInfo.getBankName());
					// The title is copied from the intent that started the input activity.
					extras.putString("title", activity.getIntent().getStringExtra("title"));
					ActivityRouter.startActivityWithBundle(activity.context,RegisteredPayOkActivity.class,extras);
				}else{
					String orderState = response.getString("orderState");
					extras.putSerializable("payinfo", activity.payInfo);
					extras.putString("trade_state", orderState);
					extras.putString("bank_name", activity.accountInfo.getBankName());
					extras.putString("title", activity.getIntent().getStringExtra("title"));
					ActivityRouter.startActivityWithBundle(activity.context,RegisteredPayOkActivity.class,extras);
				}
			} catch (JSONException e) {
				ToastUtils.showShortToast(activity.context, "交易处理失败");
				e.printStackTrace();
			}
		}else{
			ToastUtils.showShortToast(activity.context, "交易处理失败");
		}
	}
}
