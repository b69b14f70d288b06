package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONObject;

/**
 * The reply of iosTransPwdModify.do. Success (ec 0) closes the screen. A refusal (a wrong captcha
 * comes as ec -1, which reaches here with its JSON; any other as null, after the server's message)
 * clears the passwords and the captcha and loads a new image, since the server's code served one
 * try.
 */
class SettingTransactionPasswordUpdateCallback implements JsonCallback {

	final SettingTransactionPasswordActivity activity;

	SettingTransactionPasswordUpdateCallback(SettingTransactionPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null && "0".equals(json.optString("ec"))) {
			ToastUtils.showAltToast(activity, "交易密码修改成功！");
			ActivityRouter.finishCurrent(activity);
		} else {
			activity.newPasswordEdit.e();
			activity.confirmPasswordEdit.e();
			activity.codeEdit.setText("");
			activity.loadCaptcha();
		}
	}
}
