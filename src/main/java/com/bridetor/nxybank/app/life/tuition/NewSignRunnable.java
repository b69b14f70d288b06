/*
 * Runs the new activity's buildPayRequest off the main thread, then posts its SignResult as
 * msg.obj to the activity's handler, so the result is processed on that handler's thread.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class NewSignRunnable implements Runnable {

	final NewSignStepCallback callback;

	NewSignRunnable(NewSignStepCallback callback) {
		this.callback = callback;

	}

	@Override
	public void run() {
		AppLog.info("qgy", "异步执行加签");
		SignResult result = callback.activity.buildPayRequest();
		Message msg = new Message();
		msg.obj = result;
		callback.activity.handler.sendMessage(msg);
	}

}
