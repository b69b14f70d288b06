/*
 * Runs signing off the UI thread: it signs the activity's signSrcData with its vkeyOutput through
 * SignHelper, then posts the SignResult to the activity's handler as the message object.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class AsyncSignRunnable implements Runnable {

	final ActivityScanResultSimNew activity;

	AsyncSignRunnable(ActivityScanResultSimNew activity) {
		this.activity = activity;
	}

	public void run() {
		Logger.info("qgy", "异步执行加签");
		SignResult result = SignHelper.sign(activity.getApplication(),activity.signSrcData, activity.vkeyOutput);
		Message m = new Message();
		m.obj = result;
		activity.handler.sendMessage(m);
	}

}
