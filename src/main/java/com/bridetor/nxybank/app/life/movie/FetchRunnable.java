/*
 * Background task that builds sign data with buildSignInfo, stores it in signResult and posts it
 * as a Message to the activity's handler for LoadingHandler to process.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Message;

class FetchRunnable implements Runnable {

	final OrderCreateCallback callback;

	FetchRunnable(OrderCreateCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.activity.signResult = callback.activity.buildSignInfo();
		Message msg = Message.obtain();
		msg.obj = callback.activity.signResult;
		callback.activity.handler.sendMessage(msg);
	}
}
