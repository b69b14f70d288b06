/*
 * Stores the reply's "challenge" in the activity and, when it is non-empty, starts the next step
 * chosen by the activity's mode: each of 0 to 3 calls a different activity method, and any other
 * mode does nothing.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ChallengeCallback implements JsonCallback {
	final FinancingTransitorilyLonginquityErNewActivity activity;

	ChallengeCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject resp) {
		if (resp != null) {
			try {
				// getString throws when the key is absent, so the activity keeps its earlier
				// challenge and the toast below is shown.
				activity.challenge = resp.getString("challenge");
				if (!"".equals(activity.challenge)) {
					switch (activity.mode) {
					case 0:
						activity.transferCurrentToFixed();
						break;
					case 1:
						activity.openFixedResult();
						break;
					case 2:
						activity.transferToWeekEnjoy();
						break;
					case 3:
						activity.openNoticeResult();
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
