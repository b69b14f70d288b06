/*
 * Handles a reply that carries order and flowNo: it saves both in CodeTables, then opens
 * QRcodeSubmitActivity with a bundle repeating the payment fields that PaymentClickListener sends.
 * It reads the sourceIntent, orderJson and seats that OrderCreateCallback leaves on
 * TicketsActivity, plus signData and CodeTables.count, so OrderCreateCallback must have run first.
 * A missing order or flowNo key throws JSONException, and nothing opens.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.config.CodeTables;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class QrCodeRedirectCallback implements JsonCallback {

	final TicketsActivity activity;

	QrCodeRedirectCallback(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onJsonReceived(JSONObject json) {
		if(json != null){
				try {
					// Written to CodeTables before the bundle is built; if the flowNo lookup
					// throws, order is already saved but flowNo is not.
					CodeTables.putExtra("order", json.getString("order"));
					CodeTables.putExtra("flowNo", json.getString("flowNo"));

					Bundle bundle = new Bundle();
					bundle.putString("order", json.getString("order"));
					bundle.putString("signSrcDataName", activity.signData);
					bundle.putString("flowNo", json.getString("flowNo"));
					bundle.putString("customerName", CodeTables.getExtra("customerNameCN"));
					bundle.putString("accountOpenBankName", (CodeTables.history.get(CodeTables.count).get("branchName")));
					bundle.putString("accountOpenBank", (CodeTables.history.get(CodeTables.count).get("openBranch")));
					bundle.putString("movieName",activity.sourceIntent.getStringExtra("movieName"));
					bundle.putString("orderId",JsonUtils.getJsonString(activity.orderJson, "orderId"));
					// featureTime is taken from the movieTime extra, the same key mapping
					// OrderCreateCallback uses.
					bundle.putString("featureTime",activity.sourceIntent.getStringExtra("movieTime"));
					bundle.putString("cinemaName",activity.sourceIntent.getStringExtra("cinemaName"));
					bundle.putString("seatInfo", activity.joinSeatLabels(activity.seats));
					bundle.putString("cinemaFlag",activity.sourceIntent.getStringExtra("cinemaFlag"));
					bundle.putString("activityFlag", activity.sourceIntent.getStringExtra("activityFlag"));
					bundle.putString("registMedium",(CodeTables.history.get(CodeTables.count).get("registMedium")));
					bundle.putString("chanllenge","");
					// QRcodeSubmitActivity takes the movie branch by tradeType and hands these on
					// to the result screens.
					bundle.putString("tradeType", "movie");
					for (String key : new String[] {"standardPrice", "screenType", "language"}) {
						bundle.putString(key, activity.sourceIntent.getStringExtra(key));
					}
					// The seat count is computed from activity.seats rather than passed through as
					// an extra.
					bundle.putString("number", String.valueOf(activity.seats.size()));
					ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class,bundle);


				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
	}
}
