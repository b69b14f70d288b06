/*
 * JSON callback for the success screen whose handler has an empty body, so every reply, null
 * included, is dropped.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.JsonCallback;

import org.json.JSONObject;

class SuccessEmptyResponseListener implements JsonCallback {

	// 转账成功
	final InnerTransferSuccessActivity activity;

	SuccessEmptyResponseListener(InnerTransferSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		
	}

}
