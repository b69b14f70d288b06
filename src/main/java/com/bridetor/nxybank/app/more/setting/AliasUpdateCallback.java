/*
 * Confirms a nickname change: only when the reply echoes back the same alias as
 * activity.newNickname does it toast success and close the screen; a null reply or a different
 * alias leaves the screen open with no message.
 */
package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AliasUpdateCallback implements JsonCallback {
	final SettingUpdateNameActivity activity;

	AliasUpdateCallback(SettingUpdateNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject obj) {
		try {
			if (obj != null && obj.get("customerAlias").toString().equals(activity.newNickname)) {
				ToastUtils.showAltToast(activity, "昵称修改成功！");
				ActivityRouter.finishCurrent(activity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}
}
