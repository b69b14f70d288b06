/*
 * Reacts to the SMS code request: only a response whose ec is the string "0" shows the code-sent
 * toast.
 */
package com.bridetor.nxybank.app.registerednetwork;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册网银-获取短信验证码回调类
 */
class SmsCodeCallback implements JsonCallback {
	
	final RegisteredInputInQueryActivity activity;
	
	SmsCodeCallback(RegisteredInputInQueryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onJsonReceived(JSONObject response){
		try {
			// A null response or any other ec shows nothing at all. A missing ec key throws and
			// shows the parse-error toast.
			if(response != null && "0".equals(response.getString("ec"))){
				ToastUtils.showAltToast(activity.context, "验证码已发送至您的手机，请查看！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(activity.context, "后台数据解析，请联系服务器客服！");
		}		
	}
}
