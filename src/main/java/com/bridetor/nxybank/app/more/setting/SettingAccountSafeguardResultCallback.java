package com.bridetor.nxybank.app.more.setting;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONObject;

/**
 * The reply of iosAccountProtectModif.do: on success tells the user and asks for the state
 * again, so the screen shows what the server now holds. A refusal (null) changes nothing.
 */
class SettingAccountSafeguardResultCallback implements JsonCallback {

	final SettingAccountSafeguardActivity activity;

	SettingAccountSafeguardResultCallback(SettingAccountSafeguardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			ToastUtils.showAltToast(activity, "true".equals(json.optString("settingValue"))
					? "账号保护设定成功！" : "账号保护已解除！");
			activity.loadProtectStatus();
		}
	}
}
