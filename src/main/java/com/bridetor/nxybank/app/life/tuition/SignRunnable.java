/*
 * Calls the confirmation activity's signPayment on a worker thread and posts the SignResult to the
 * activity's handler as msg.obj, so the result is handled on that handler's thread.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SignRunnable implements Runnable {

	final SignStepCallback callback;

	SignRunnable(SignStepCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		AppLog.info("qgy", "异步执行加签");
		SignResult result = callback.activity.signPayment();
		Message msg = new Message();
		msg.obj = result;
		callback.activity.handler.sendMessage(msg);
	}

}
