/*
 * Handler that receives a posted sign result, casts msg.obj to SignResult and passes it to the
 * activity's handleSignResponse. Only after that does it dismiss the activity's dialog, if one
 * exists.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SignResultHandler extends Handler {
	final GameConfirmationPrepaidNewActivity activity;

	SignResultHandler(GameConfirmationPrepaidNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 加签结果
		SignResult signResult = (SignResult) msg.obj;
		// 处理签名结果
		activity.handleSignResponse(signResult);

		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
