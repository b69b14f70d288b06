/*
 * Receives the SignResult posted from a signing thread and hands it to the new confirmation
 * activity's onPayResult. It then dismisses the activity's progress dialog if one is set.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SignHandler extends Handler {

	final TuitionConfirmationNewActivity activity;

	SignHandler(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		SignResult result = (SignResult) msg.obj;
		/* 支付请求结果回调 */
		activity.onPayResult(result);
		if (null != activity.dialog) {
			activity.dialog.dismiss();
		}
	}

}
