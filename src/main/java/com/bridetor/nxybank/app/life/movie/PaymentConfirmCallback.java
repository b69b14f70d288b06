/*
 * Handles the iosOrderConfirm.do reply for PaymentClickListener and routes on ec and orderState
 * just as PayResultCallback does, opening PaySuccessActivity or PayResultFailActivity or showing a
 * toast. Unlike that class, it takes the seat count from the "number" extra that
 * OrderSubmitCallback passed along. A null reply clears the password and SMS-code fields, so the
 * user must retype them before retrying.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentConfirmCallback implements JsonCallback {

	final PaymentClickListener paymentListener;

	PaymentConfirmCallback(final PaymentClickListener paymentListener) {
		this.paymentListener = paymentListener;
	}
	@Override
	public void onJsonReceived(JSONObject json) {
		// Re-enabled before any check, which undoes the disable in PaymentClickListener for every
		// outcome, parse errors included.
		paymentListener.activity.okButton.setEnabled(true);
		if(json != null){
			try {
				if("0".equals(json.getString("ec"))||"000000".equals(json.getString("ec"))){					
					// A missing orderState key throws JSONException, which is only logged, so the
					// user stays on this screen.
					if("05".equals(json.get("orderState")) || "00".equals(json.get("orderState"))){
						Bundle bundle = new Bundle();
						Intent intent = paymentListener.activity.getIntent();
						bundle.putString("movieName",intent.getStringExtra("movieName"));
						bundle.putString("screenType",intent.getStringExtra("screenType"));
						bundle.putString("language",intent.getStringExtra("language"));
						bundle.putString("cinemaName",intent.getStringExtra("cinemaName"));
						bundle.putString("payAmount",intent.getStringExtra("payAmount"));
						bundle.putString("standardPrice", intent.getStringExtra("standardPrice"));
						bundle.putString("number",intent.getStringExtra("number"));
						ActivityRouter.startActivityWithBundle(paymentListener.activity,PaySuccessActivity.class, bundle);
					}else if("12".equals(json.get("orderState"))){//12:失败
						ToastUtils.showShortToast(paymentListener.activity,"交易处理失败");
					}else{//其他状态跳到支付失败页面
						Bundle bundle = new Bundle();
						Intent intent = paymentListener.activity.getIntent();
						bundle.putString("movieName",intent.getStringExtra("movieName"));
						bundle.putString("screenType",intent.getStringExtra("screenType"));
						bundle.putString("language",intent.getStringExtra("language"));
						bundle.putString("cinemaName",intent.getStringExtra("cinemaName"));
						bundle.putString("payAmount",intent.getStringExtra("payAmount"));
						bundle.putString("standardPrice", intent.getStringExtra("standardPrice"));
						bundle.putString("number",intent.getStringExtra("number"));
						ActivityRouter.startActivityWithBundle(paymentListener.activity,PayResultFailActivity.class, bundle);
					}
				}else 
					ToastUtils.showShortToast(paymentListener.activity,"交易处理异常!");
			} catch (JSONException e) {
				e.printStackTrace();
			}	
		}else {
			// Only a null reply clears the inputs; a non-null failure keeps them.
			paymentListener.activity.passwordEdit.clear();
			paymentListener.activity.mobileCodeEdit.setText("");
		}
		
	}
}
