package com.bridetor.nxybank.app.more.setting;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.DrawableRes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of iosFindAccountProtect.do: settingValue "true" means account protection is on (the
 * app then shows account numbers masked, as after login). Shows the state and sets protectFlag to
 * the value the button will ask for: the opposite one.
 */
class SettingAccountSafeguardStateCallback implements JsonCallback {

	final SettingAccountSafeguardActivity activity;

	SettingAccountSafeguardStateCallback(SettingAccountSafeguardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			boolean on = "true".equals(json.get("settingValue").toString());
			CodeTables.setCheckEnabled(on);
			activity.protectFlag = on ? "false" : "true";
			if (on) {
				activity.statusImage.setImageResource(DrawableRes.security_protection);
				activity.statusText1.setText("账号保护已开启");
				activity.statusText2.setText("您的账号在手机银行中隐藏中间数字显示。");
				activity.actionButton.setText("解除保护");
				activity.actionButton.setNormalImage(DrawableRes.seeting_jiechubaohu);
			} else {
				activity.statusImage.setImageResource(DrawableRes.setting_zhanghaobaohu);
				activity.statusText1.setText("账号保护未开启");
				activity.statusText2.setText("开启后，您的账号在手机银行中将隐藏中间数字显示。");
				activity.actionButton.setText("设定保护");
				activity.actionButton.setNormalImage(DrawableRes.seeting_shedingbaohu);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}
}
