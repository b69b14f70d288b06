/*
 * Shows which phone the SMS code went to and puts the reply's flowNo in the activity's flowNoView.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

//短信按钮回调
class SendSmsCodeResponseHandler implements JsonCallback{
	final SendSmsCodeClickListener clickListener;
	
	SendSmsCodeResponseHandler(SendSmsCodeClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
		public void onJsonReceived(JSONObject json) {
			if (null != json) {
				try {
					// The toast shows before flowNo is read, so a reply without flowNo still shows
					// it but leaves flowNoView as it was.
					ToastUtils.showAltToast(clickListener.activity,
							String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));
					// 短信验证流水号
					clickListener.activity.flowNoView.setText(json.getString("flowNo"));
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
			}
		}

	}
