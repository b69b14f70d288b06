/*
 * Handles the JSON reply to a signing request. It always shows a completion toast, then logs the
 * JSON or a null marker. It finishes the activity whatever the reply holds, including null.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class SignResultCallback2 implements JsonCallback {

	final ActivityScanResultSimNew activity;

	SignResultCallback2(ActivityScanResultSimNew activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		ToastUtils.showAltToast(ActivityScanResultSimNew.appContext, "加签结束！");
		if (json != null) {
			Logger.debug("qgy", json.toString());
		} else {
			Logger.debug("qgy", "ret==null");
		}

		activity.finish();

 	}
}
