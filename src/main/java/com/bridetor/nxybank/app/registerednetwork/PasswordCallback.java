package com.bridetor.nxybank.app.registerednetwork;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordCallback implements JsonCallback{

	final RegisteredWebviewActivity activity;
	
	PasswordCallback(RegisteredWebviewActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onJsonReceived(JSONObject response) {
		if (response != null) {
			try {
				// The key is stored before reloadPage so that the reload sees it. A JSONException
				// skips the reload and shows a toast.
				activity.cipherKey = response.getString("password");
				activity.reloadPage();
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity.context,"加密因子获取失败");
			}
		} else {
			ToastUtils.showShortToast(activity.context,"加密因子获取失败");
		}
	}
}
