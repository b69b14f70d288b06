/*
 * Interprets a payment-result reply for TicketsActivity and routes the user. Success codes with
 * orderState "05" or "00" open PaySuccessActivity, state "12" only shows a failure toast, and any
 * other state opens PayResultFailActivity. Both result screens get the same bundle of the ticket
 * screen's intent extras plus the seat count. A non-success ec shows an error toast.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultCallback implements JsonCallback {

	final TicketsActivity activity;

	PayResultCallback(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onJsonReceived(JSONObject json) {
		// Re-enabled first, so the button comes back even when the reply is null or fails to
		// parse.
		activity.okButton.setEnabled(true);
		if(json != null){
			try {
				// Both "0" and "000000" count as success codes.
				if("0".equals(json.getString("ec"))||"000000".equals(json.getString("ec"))){					
					// A missing orderState key makes get throw JSONException, which is caught
					// below with only a stack trace, so no screen opens.
					if("05".equals(json.get("orderState")) || "00".equals(json.get("orderState"))){
						Bundle bundle = new Bundle();
						Intent intent = activity.getIntent();
						bundle.putString("movieName",intent.getStringExtra("movieName"));
						bundle.putString("screenType",intent.getStringExtra("screenType"));
						bundle.putString("language",intent.getStringExtra("language"));
						bundle.putString("cinemaName",intent.getStringExtra("cinemaName"));
						bundle.putString("payAmount",intent.getStringExtra("payAmount"));
						bundle.putString("standardPrice", intent.getStringExtra("standardPrice"));
						// The count comes from activity.seats rather than from an intent extra.
						bundle.putString("number",String.valueOf(activity.seats.size()));
						ActivityRouter.startActivityWithBundle(activity,PaySuccessActivity.class, bundle);
					}else if("12".equals(json.get("orderState"))){//12:失败
						ToastUtils.showShortToast(activity,"交易处理失败");
					}else{//其他状态跳到支付失败页面
						Bundle bundle = new Bundle();
						Intent intent = activity.getIntent();
						bundle.putString("movieName",intent.getStringExtra("movieName"));
						bundle.putString("screenType",intent.getStringExtra("screenType"));
						bundle.putString("language",intent.getStringExtra("language"));
						bundle.putString("cinemaName",intent.getStringExtra("cinemaName"));
						bundle.putString("payAmount",intent.getStringExtra("payAmount"));
						bundle.putString("standardPrice", intent.getStringExtra("standardPrice"));
						bundle.putString("number",String.valueOf(activity.seats.size()));
						ActivityRouter.startActivityWithBundle(activity,PayResultFailActivity.class, bundle);
					}
				}else 
					ToastUtils.showShortToast(activity,"交易处理异常!");
			} catch (JSONException e) {
				e.printStackTrace();
			}	
		}
	}
}
