/*
 * Handles the order-creation response on the tickets screen. reMessage is URL-decoded and parsed.
 * If its error field is not "OK", it is shown as a toast; otherwise the order JSON is stored in
 * activity.orderJson, a bundle of order and movie details is assembled, and the spinner position
 * is saved in CodeTables.count. Then activity.turnFlag decides the next step: either a dialog is
 * shown while OrderQueryRunnable builds signed data on a background thread, or
 * activity.requestQrCode is called.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;

import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCreateCallback2 implements JsonCallback {

	final TicketsNewActivity activity;

	OrderCreateCallback2(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			String jsonString;
			try {
				jsonString = URLDecoder.decode(jsonObject
						.getString("reMessage"), "utf-8");
				jsonObject = new JSONObject(jsonString);

				// The error field serves as both status and message: any text other than "OK" is
				// shown to the user as it is.
				if (!"OK".equals(jsonObject.getString("error"))) {
					ToastUtils.showShortToast(activity, jsonObject
							.getString("error"));
				} else {
					jsonString = jsonObject.getString("order");
					// 将提交订单返回的订单信息保存在orderJson中
					activity.orderJson = new JSONObject(jsonString);

					// Sets the shared activity.intent field; QRcodeSubmitCallback later reads the
					// movie name, time, cinema and flags from this field.
					activity.intent = activity.getIntent();
					// 组装跳转参数
					Bundle bundle = new Bundle();
					bundle.putString("payAccount",(String) activity.payAccountSpinner.getSelectedItem());// 选择的并发送到服务器的支付账号
					bundle.putString("movieName", activity.intent
							.getStringExtra("movieName"));// 电影名称
					bundle.putString("featureTime", activity.intent
							.getStringExtra("movieTime"));// 场次时间
					bundle.putString("cinemaName", activity.intent
							.getStringExtra("cinemaName"));// 影院名称
					bundle.putString("cinemaFlag", activity.intent
							.getStringExtra("cinemaFlag"));
					bundle.putString("screenType", activity.intent
							.getStringExtra("screenType"));// 放映形式
					bundle.putString("language", activity.intent
							.getStringExtra("language"));// 语言版本
					bundle.putString("orderId", JsonUtils.getJsonString(
							activity.orderJson, "orderId"));// 订单号
					bundle.putString("seatInfo", activity
							.describeSeats(activity.selectedSeats));
					bundle.putString("mobileNo", activity.mobileEdit.getText()
							.toString());// 提交订单之前设置的联系电话
					bundle.putString("standardPrice", activity.intent
							.getStringExtra("standardPrice"));
					// The seat count comes from activity.selectedSeats, the same list
					// describeSeats formats just above.
					bundle.putString("number", String.valueOf(activity.selectedSeats.size()));
					bundle.putString("activityFlag", activity.intent
							.getStringExtra("activityFlag"));
					// CodeTables.count is a static index shared across screens.
					// QRcodeSubmitCallback uses it to pick the signed account's bank details, so
					// it is set here before either next step runs.
					CodeTables.count = activity.payAccountSpinner
							.getSelectedItemPosition();
					AppLog.info("dev", "activityFlag传到下个接口是什么啊: "
							+ activity.intent.getStringExtra("activityFlag"));

					// A turnFlag of -1 takes the signing path. The dialog cannot be closed by
					// touching outside it, and TicketsNewHandler dismisses it once
					// OrderQueryRunnable has posted the sign result.
					if (activity.turnFlag == -1) {
						activity.dialog = DialogHelper
								.createImageDialog(activity);
						activity.dialog.setCanceledOnTouchOutside(false);
						activity.dialog.show();
						new Thread(new OrderQueryRunnable(this)).start();
					} else {
						// Any other turnFlag value skips background signing and goes straight to
						// the activity's QR code request.
						activity.requestQrCode();
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A missing field or malformed order JSON shows the parse-error toast, and no next
				// step is started.
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
