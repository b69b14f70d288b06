/*
 * Handles the QR-code reply by copying the recharge details held on the second recharge screen
 * into a Bundle, together with order and flowNo from the reply, and opening QRcodeSubmitActivity
 * with it, marked with trade type nation. A null reply does nothing. A missing order or flowNo
 * raises JSONException, which shows a parse-error toast instead of navigating.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class QRCodeCallback implements JsonCallback {
	final NationPhoneRechargeSecondNewActivity activity;

	QRCodeCallback(NationPhoneRechargeSecondNewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				Bundle bundle = new Bundle();
				activity.getIntent();
				bundle.putString("phoneNumber", activity.phoneNumber);
				bundle.putString("mz", activity.money);
				bundle.putString("payAccount", activity.payAccount);
				bundle.putString("price", activity.price);
				bundle.putString("order", jsonObj.getString("order"));
				bundle.putString("signSrcDataName", activity.signData);
				bundle.putString("flowNo", jsonObj.getString("flowNo"));
				bundle.putString("tradeType", "nation");
				bundle.putString("registMedium", activity.registMedium);
				bundle.putString("customerName",
						CodeTables.getExtra("customerNameCN"));
				// The branch name and code come from the entry at CodeTables.count in
				// CodeTables.history, which must be a Map, or the cast fails at run time.
				bundle.putString("accountOpenBankName",
						(String) ((Map) CodeTables.history.get(CodeTables.count))
								.get("branchName"));
				bundle.putString("accountOpenBank",
						(String) ((Map) CodeTables.history.get(CodeTables.count))
								.get("openBranch"));
				bundle.putString("phone",activity.phoneNumber);
				bundle.putString("companyName",activity.companyName);
				ActivityRouter.startActivityWithBundle(activity,
						QRcodeSubmitActivity.class, bundle);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}

		}
	}
}
