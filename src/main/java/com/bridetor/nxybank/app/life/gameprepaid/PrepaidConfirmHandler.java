/*
 * Takes the signing result on a Handler's thread, passes it to the activity and then dismisses the
 * wait dialog.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

//签名处理
class PrepaidConfirmHandler extends Handler {
	final GameConfirmationPrepaidActivity activity;
	
	PrepaidConfirmHandler(GameConfirmationPrepaidActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// message.obj must hold a SignResult; any other object throws ClassCastException.
		SignResult signResult = (SignResult) message.obj;
		activity.onSignResult(signResult);
		// The dialog is dismissed after onSignResult runs, and only if one was created.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
	
}
