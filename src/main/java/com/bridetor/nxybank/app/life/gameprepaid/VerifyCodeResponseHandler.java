/*
 * Reports that a verification code was sent and stores the reply's flowNo in the activity's
 * flowNoView.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

//验证码结果
class VerifyCodeResponseHandler implements JsonCallback{
	final GameConfirmPaymentActivity activity;
	
	VerifyCodeResponseHandler(GameConfirmPaymentActivity activity){
		this.activity = activity;
	}

	@Override
		public void onJsonReceived(JSONObject json) {
			if (null != json) {
				try {
					// A null reply shows nothing; a reply without flowNo shows the toast but
					// leaves flowNoView unchanged.
					ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
					// 短信验证流水号
					activity.flowNoView.setText(json.getString("flowNo"));
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}

			}
		}
	}
