/*
 * Handles the iosAccountQuery.do reply for the receive screen and reaches GeneralReceActivity
 * through the select listener. It walks iSubAccountInfos and writes each entry's accountNo into
 * selectedName, so the last entry wins.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GeneralReceAccountQueryCallback implements JsonCallback {
	final GeneralReceAccountSelectListener activity;

	GeneralReceAccountQueryCallback(GeneralReceAccountSelectListener activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject responseJson) {
		// Logging comes before the null check; concatenating a null reply prints "null" instead of
		// failing.
		Logger.info("qgy", "iosAccountQuery.do ret=" + responseJson);
		try {
			if (responseJson != null) {
				JSONArray subAccountArray = responseJson.getJSONArray("iSubAccountInfos");
				if (subAccountArray != null) {
					// An empty array leaves selectedName unchanged, and a null reply does nothing
					// at all.
					for (int i = 0; i < subAccountArray.length(); i++) {
						activity.activity.selectedName = subAccountArray.getJSONObject(i).getString("accountNo");
					}
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity.activity, "后台数据解析，请联系服务器客服！");
		}
	}
}
