/*
 * Handles the response that carries the order and flow number for QR code payment. Both values are
 * saved in CodeTables and passed to QRcodeSubmitActivity, together with the signed data, the
 * customer name, the chosen signed account's bank details and the movie details already held by
 * the tickets screen. It relies on activity.intent, activity.orderJson and CodeTables.count having
 * been set when the order was created.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.config.CodeTables;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class QRcodeSubmitCallback implements JsonCallback {

	final TicketsNewActivity activity;

	QRcodeSubmitCallback(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				// Both values are written to the shared CodeTables store as well as the bundle, so
				// code that reads the store sees the same order and flow number.
				CodeTables.putExtra("order", jsonObject.getString("order"));
				CodeTables.putExtra("flowNo", jsonObject.getString("flowNo"));
				Bundle bundle = new Bundle();
				bundle.putString("order", jsonObject.getString("order"));
				// Passes on the activity's signedData field as it stands when the response
				// arrives.
				bundle.putString("signSrcDataName", activity.signedData);
				bundle.putString("flowNo", jsonObject.getString("flowNo"));
				bundle.putString("customerName", CodeTables
						.getExtra("customerNameCN"));
				// CodeTables.count must be a valid index into AccountStore.getSignedAccounts(), as
				// set from the spinner position on order creation.
				bundle.putString("accountOpenBankName", (String) ((Map) AccountStore
						.getSignedAccounts().get(CodeTables.count)).get("branchName"));
				// The open-branch code comes from the same signed-account entry as the branch name
				// above, so both describe one account.
				bundle.putString("accountOpenBank",
						(String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
								.get("openBranch"));
				// activity.intent is the field OrderCreateCallback2 assigned, not a fresh
				// getIntent call.
				bundle.putString("movieName", activity.intent
						.getStringExtra("movieName"));// 影片名称
				bundle.putString("orderId", JsonUtils.getJsonString(
						activity.orderJson, "orderId"));// 订单号
				bundle.putString("featureTime", activity.intent
						.getStringExtra("movieTime"));// 场次时间
				bundle.putString("cinemaName", activity.intent
						.getStringExtra("cinemaName"));// 影院名称
				bundle.putString("seatInfo", activity
						.describeSeats(activity.selectedSeats));// 选择的座位信息
				bundle.putString("cinemaFlag", activity.intent
						.getStringExtra("cinemaFlag"));// 影院标签
				bundle.putString("activityFlag", activity.intent
						.getStringExtra("activityFlag"));// 活动票标志
				bundle.putString("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(
						CodeTables.count)).get("registMedium"));
				// The challenge value is always sent as an empty string.
				bundle.putString("chanllenge", "");
				// QRcodeSubmitActivity takes the movie branch by tradeType and hands these on to
				// the result screens.
				bundle.putString("tradeType", "movie");
				// These three extras are copied unchanged from the tickets screen's intent.
				for (String key : new String[] {"standardPrice", "screenType", "language"}) {
					bundle.putString(key, activity.intent.getStringExtra(key));
				}
				bundle.putString("number", String.valueOf(activity.selectedSeats.size()));
				ActivityRouter.startActivityWithBundle(activity,
						QRcodeSubmitActivity.class, bundle);
			} catch (JSONException e) {
				// A missing order or flowNo is only logged: no screen opens and no message is
				// shown.
				e.printStackTrace();
			}
		}
	}
}
