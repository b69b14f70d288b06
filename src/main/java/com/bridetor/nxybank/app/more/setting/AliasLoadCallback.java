/*
 * Shows the customer's current nickname from a JSON reply and stores it on the activity; a null
 * reply does nothing, and a reply without "customerAlias" shows a parse-error toast.
 */
package com.bridetor.nxybank.app.more.setting;

import android.annotation.SuppressLint;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ColorRes;

import org.json.JSONException;
import org.json.JSONObject;

class AliasLoadCallback implements JsonCallback {
	final SettingUpdateNameActivity activity;

	AliasLoadCallback(SettingUpdateNameActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onJsonReceived(JSONObject obj) {
		if (obj != null) {
			try {
				activity.currentNickname = obj.get("customerAlias").toString();

				// JSONObject.NULL turns into the text "null" through toString, so an unset alias
				// lands here, yet currentNickname still holds that text.
				if ("null".equals(activity.currentNickname)) {
					activity.hintText.setTextColor(activity.getResources().getColor(ColorRes.c_gray_a));
					activity.hintText.setText("您在我行还没有设置昵称");
				} else {
					activity.hintText.setTextColor(activity.getResources().getColor(ColorRes.c_black));
					activity.hintText.setText(activity.currentNickname);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
