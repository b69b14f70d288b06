/*
 * Handles the order-creation reply for TicketsActivity: it decodes the URL-encoded reMessage and
 * toasts its error text unless that text is "OK". On success it stores the order on the activity
 * and picks the next step. When isTurn is -1 it shows a loading dialog and builds sign data on a
 * background FetchRunnable, whose result LoadingHandler handles; otherwise it calls requestQrCode
 * directly. Either way, orderJson, sourceIntent and CodeTables.count are set here, and
 * QrCodeRedirectCallback reads them later.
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

class OrderCreateCallback implements JsonCallback {

	final TicketsActivity activity;

	OrderCreateCallback(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onJsonReceived(JSONObject json) {
		if(json != null){
			try {
				// reMessage为URL编码，先解码
				String s = URLDecoder.decode(json.getString("reMessage"), "utf-8");
				JSONObject jsonObj = new JSONObject(s);
				// The "error" field holds either the literal "OK" or the message text shown to the
				// user.
				if(!"OK".equals(jsonObj.getString("error"))){
					ToastUtils.showShortToast(activity, jsonObj.getString("error"));
				}else{
					String order = jsonObj.getString("order");
					activity.orderJson = new JSONObject(order);

					// Kept on the activity because QrCodeRedirectCallback reads the movie extras
					// from sourceIntent after this callback returns.
					activity.sourceIntent = activity.getIntent();
					Bundle bundle = new Bundle();
					bundle.putString("payAccount",  (String) activity.accountSpinner.getSelectedItem());
					bundle.putString("movieName",activity.sourceIntent.getStringExtra("movieName"));
					bundle.putString("featureTime",activity.sourceIntent.getStringExtra("movieTime"));  // movieTime
					bundle.putString("cinemaName",activity.sourceIntent.getStringExtra("cinemaName"));
					bundle.putString("cinemaFlag",activity.sourceIntent.getStringExtra("cinemaFlag"));
					bundle.putString("screenType",activity.sourceIntent.getStringExtra("screenType"));
					bundle.putString("language",activity.sourceIntent.getStringExtra("language"));
					bundle.putString("orderId",JsonUtils.getJsonString(activity.orderJson, "orderId"));
					bundle.putString("seatInfo", activity.joinSeatLabels(activity.seats));
					bundle.putString("mobileNo",activity.mobileEdit.getText().toString());
					bundle.putString("standardPrice", activity.sourceIntent.getStringExtra("standardPrice"));
					bundle.putString("number",String.valueOf(activity.seats.size()));
					bundle.putString("activityFlag", activity.sourceIntent.getStringExtra("activityFlag"));
					// The selected spinner position becomes the shared index into
					// CodeTables.history, which QrCodeRedirectCallback uses for the branch and
					// registration fields.
					CodeTables.count = activity.accountSpinner.getSelectedItemPosition();
					AppLog.info("dev",  "activityFlag传到下个接口是什么啊: " + activity.sourceIntent.getStringExtra("activityFlag"));


					if (activity.isTurn == -1) { //在后台线程生成签名数据
						// Shown before the thread starts and dismissed by LoadingHandler once the
						// sign result arrives; touching outside it cannot cancel it.
						activity.dialog = DialogHelper.createImageDialog(activity);
						activity.dialog.setCanceledOnTouchOutside(false);
						activity.dialog.show();
						new Thread(new FetchRunnable(this)).start();
					} else {
						activity.requestQrCode();
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
