/*
 * Handles the iosOrderSubmit.do reply requested by OrderSubmitClickListener: it decodes the
 * URL-encoded reMessage and toasts the server's error text unless that text reads "OK". On success
 * it opens PaymentActivity with a bundle describing the order. The bundle merges the ticket
 * screen's intent extras, the chosen account, the phone number entered, the orderId from the reply
 * and the seat list given at construction. PaymentClickListener later reads these extras, along
 * with CodeTables.count, to build the confirm request.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitCallback implements JsonCallback {

	final OrderSubmitClickListener clickListener;
	/**
	 * The seat labels captured at submit time, so seatInfo, number and payAmount all describe the
	 * seats that were sent as seatNo.
	 */
	private final List<String> seats;

	OrderSubmitCallback(final OrderSubmitClickListener clickListener,final List<String> seats) {
		this.clickListener = clickListener;
		this.seats = seats;
	}
	@Override
	public void onJsonReceived(JSONObject json) {
		if(json != null){
			try {
				// reMessage为URL编码，先解码
				String s = URLDecoder.decode(json.getString("reMessage"), "utf-8");
				JSONObject jsonObj = new JSONObject(s);
				if(!"OK".equals(jsonObj.getString("error"))){
					ToastUtils.showShortToast(clickListener.activity, jsonObj.getString("error"));
				}else{
					String order = jsonObj.getString("order");
					JSONObject orderJson = new JSONObject(order);

					Intent intent = clickListener.activity.getIntent();
					Bundle bundle = new Bundle();
					// The account number is looked up in AccountStore at the spinner's position,
					// so the spinner order must match the order of AccountStore.getAccountNos.
					bundle.putString("payAccount",  (String) AccountStore.getAccountNos().get(clickListener.activity.accountSpinner.getSelectedItemPosition()));
					bundle.putString("movieName",intent.getStringExtra("movieName"));
					bundle.putString("featureTime",intent.getStringExtra("movieTime"));  // movieTime
					bundle.putString("cinemaName",intent.getStringExtra("cinemaName"));
					bundle.putString("cinemaFlag",intent.getStringExtra("cinemaFlag"));
					bundle.putString("screenType",intent.getStringExtra("screenType"));
					bundle.putString("language",intent.getStringExtra("language"));
					bundle.putString("orderId",JsonUtils.getJsonString(orderJson, "orderId"));
					bundle.putString("seatInfo", clickListener.activity.joinSeatLabels(seats));
					bundle.putString("mobileNo",clickListener.activity.mobileEdit.getText().toString());
					bundle.putString("standardPrice", intent.getStringExtra("standardPrice"));
					bundle.putString("number",String.valueOf(seats.size()));
					// payAmount is standardPrice times the seat count in BigDecimal; for example
					// "35.5" with 2 seats gives "71.0". A null or non-numeric price throws here,
					// and the JSON and encoding handlers below do not catch that exception.
					bundle.putString("payAmount", new BigDecimal(intent.getStringExtra("standardPrice")).multiply(new BigDecimal(seats.size())).toPlainString());
					bundle.putString("activityFlag", intent.getStringExtra("activityFlag"));
					// The account position goes into the shared CodeTables.count, which
					// PaymentClickListener uses as the index into CodeTables.history, so it must
					// be set before PaymentActivity runs.
					CodeTables.count = clickListener.activity.accountSpinner.getSelectedItemPosition();
					bundle.putString("confirmPhoneNo", CodeTables.getExtra("session_mobileNo"));
					bundle.putString("actNo", intent.getStringExtra("actNo"));
					
					AppLog.info("dev",  "activityFlag传到下个接口是什么啊: " + intent.getStringExtra("activityFlag"));
					ActivityRouter.startActivityWithBundle(clickListener.activity,PaymentActivity.class, bundle);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(clickListener.activity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
