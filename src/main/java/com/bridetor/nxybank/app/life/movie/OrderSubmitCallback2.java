/*
 * Handles the seat-order submit response requested by TicketsNewSubmitClickListener. reMessage is
 * URL-decoded and parsed. If error is not "OK", it is toasted; otherwise order, movie, seat and
 * contact details and a computed payAmount are bundled, and PaymentActivity is opened. It reads
 * the listener's activity, the seat list the listener submitted, the account numbers in
 * AccountStore and values shared through CodeTables.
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

class OrderSubmitCallback2 implements JsonCallback {

	final TicketsNewSubmitClickListener submitListener;
	/**
	 * This is the same seat list that was sent in the request, so the seat description, count and
	 * amount match what was ordered.
	 */
	private final List seatInfos;

	OrderSubmitCallback2(TicketsNewSubmitClickListener submitListener, List seatInfos) {
		this.submitListener = submitListener;
		this.seatInfos = seatInfos;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onJsonReceived(JSONObject jsonObject) {

		if (jsonObject != null) {
			String jsonString;
			try {
				jsonString = URLDecoder.decode(jsonObject
						.getString("reMessage"), "utf-8");
				jsonObject = new JSONObject(jsonString);

				if (!"OK".equals(jsonObject.getString("error"))) {
					ToastUtils.showShortToast(submitListener.activity, jsonObject
							.getString("error"));
				} else {
					jsonString = jsonObject.getString("order");
					// 将提交订单返回的订单信息保存在orderJson中
					JSONObject orderJson = new JSONObject(jsonString);

					Intent intent = submitListener.activity.getIntent();
					// 组装跳转参数
					Bundle bundle = new Bundle();
					// The spinner position indexes AccountStore.getAccountNos(), the same list the
					// listener used for the request's payAccount, so both carry the same account.
					bundle.putString("payAccount", (String) AccountStore.getAccountNos()
							.get(submitListener.activity.payAccountSpinner.getSelectedItemPosition()));// 选择的并发送到服务器的支付账号
					bundle.putString("movieName",
							intent.getStringExtra("movieName"));// 电影名称
					bundle
							.putString("featureTime", intent
									.getStringExtra("movieTime"));// 场次时间
					bundle.putString("cinemaName",
							intent.getStringExtra("cinemaName"));// 影院名称
					bundle.putString("cinemaFlag",
							intent.getStringExtra("cinemaFlag"));
					bundle.putString("screenType",
							intent.getStringExtra("screenType"));// 放映形式
					bundle.putString("language",
							intent.getStringExtra("language"));// 语言版本
					bundle
							.putString("orderId", JsonUtils.getJsonString(
									orderJson, "orderId"));// 订单号
					bundle.putString("seatInfo", submitListener.activity.describeSeats(seatInfos));
					bundle.putString("mobileNo",submitListener.activity.mobileEdit
							.getText().toString());// 提交订单之前设置的联系电话
					bundle.putString("standardPrice",
							intent.getStringExtra("standardPrice"));
					bundle.putString("number", String.valueOf(seatInfos.size()));
					// payAmount is standardPrice times the seat count, computed in exact decimals.
					// For example, "35.5" with 3 seats gives "106.5"; toPlainString keeps the
					// result out of exponent notation.
					bundle.putString("payAmount", new BigDecimal(intent.getStringExtra("standardPrice")).multiply(new BigDecimal(seatInfos.size())).toPlainString());
					bundle.putString("activityFlag",
							intent.getStringExtra("activityFlag"));
					// Saves the chosen account index in the static CodeTables.count, which later
					// code uses to index the signed-account list.
					CodeTables.count = submitListener.activity.payAccountSpinner
							.getSelectedItemPosition();
					// The confirmation phone number is taken from the session values in
					// CodeTables, not from the number typed into mobileEdit.
					bundle.putString("confirmPhoneNo",
							CodeTables.getExtra("session_mobileNo"));
					AppLog.info("dev", "activityFlag传到下个接口是什么啊: "
							+ intent.getStringExtra("activityFlag"));
					ActivityRouter.startActivityWithBundle(submitListener.activity,
							PaymentActivity.class, bundle);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A missing field or malformed order JSON shows the parse-error toast, and
				// PaymentActivity is not opened.
				ToastUtils.showShortToast(submitListener.activity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
