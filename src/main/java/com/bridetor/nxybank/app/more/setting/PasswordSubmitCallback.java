/*
 * Handles the password-change reply: any non-null reply clears the three password fields, then the
 * "ec" code picks the outcome, with "-1" fetching a new verification image and "0" toasting
 * success and closing the screen.
 */
package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordSubmitCallback implements JsonCallback {

	final SettingUpdatePasswordActivity activity;

	PasswordSubmitCallback(SettingUpdatePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObj) {

		if (jsonObj != null) {
			activity.oldPasswordEdit.clearInput();
			activity.newPasswordEdit.clearInput();
			activity.confirmPasswordEdit.clearInput();

			// Any other ec value leaves only the cleared fields, and the verification code text is
			// kept in this branch.
			try {
				if ("-1".equals(jsonObj.getString("ec"))) {
					activity.loadVerifyImage();
				} else if ("0".equals(jsonObj.get("ec").toString())) {
					ToastUtils.showAltToast(activity, "密码修改成功！");
					ActivityRouter.finishCurrent(activity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		} else {
			// With no reply at all, the screen is reset fully, including a fresh image and an
			// empty verification code box.
			activity.loadVerifyImage();
			activity.oldPasswordEdit.clearInput();
			activity.newPasswordEdit.clearInput();
			activity.confirmPasswordEdit.clearInput();
			activity.verifyCodeEdit.setText("");
		}
	}
}
