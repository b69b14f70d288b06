/*
 * Handles the reply to the San screen's code request. On ec "0" it writes the returned flowNo into
 * the activity's flowNoText and shows a toast saying the code was sent to the phone. Other codes
 * and a null reply do nothing, and a missing field shows a parse-error toast.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TransitorilySanQueryCodeCallback implements JsonCallback {

	final FinancingTransitorilyLonginquitySanActivity activity;

	TransitorilySanQueryCodeCallback(
			FinancingTransitorilyLonginquitySanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onJsonReceived(JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				String ec = jsonObject.getString("ec");
				if ("0".equals(ec)) {
					activity.flowNoText.setText(jsonObject.getString("flowNo"));
					ToastUtils.showAltToast(activity,"验证码已发送至您的手机");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity,"后台数据解析，请联系服务器客服！");
		}

	}

}
