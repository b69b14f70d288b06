/*
 * Reads iSubAccountInfos from a sub-account reply and keeps the accountNo of its last entry in
 * GeneralReceActivity.selectedName.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GeneralReceSubAccountCallback implements JsonCallback {
	final GeneralReceActivity activity;

	GeneralReceSubAccountCallback(GeneralReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject responseJson) {
		try {
			if (responseJson != null) {
				JSONArray subAccountArray = responseJson.getJSONArray("iSubAccountInfos");
				if (subAccountArray != null) {
					for (int i = 0; i < subAccountArray.length(); i++) {
						activity.selectedName = subAccountArray.getJSONObject(i).getString("accountNo");
					}
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
