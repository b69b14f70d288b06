package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of iosCustSetting.do: the server echoes the stored settingValue, which becomes the
 * customerMessage the settings screens show; then the screen closes. A refusal (null) leaves the
 * screen open after the server's message.
 */
class SettingObligateInfoSaveCallback implements JsonCallback {

	final SettingObligateInfoActivity activity;

	SettingObligateInfoSaveCallback(SettingObligateInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				CodeTables.putExtra("customerMessage", json.get("settingValue").toString());
				ToastUtils.showAltToast(activity, "预留信息设置成功！");
				ActivityRouter.finishCurrent(activity);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
