/*
 * Background task that builds the signed order info off the UI thread, stores it in
 * activity.signResult, and posts it as the obj of a Message to activity.handler, where
 * TicketsNewHandler passes it on.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Message;

class OrderQueryRunnable implements Runnable {

	final OrderCreateCallback2 createCallback;

	OrderQueryRunnable(OrderCreateCallback2 createCallback) {
		this.createCallback = createCallback;
	}

	@Override
	public void run() {
		createCallback.activity.signResult =createCallback.activity.buildSignedInfo();
		Message m = Message.obtain();
		m.obj = createCallback.activity.signResult;
		createCallback.activity.handler.sendMessage(m);

	}
}
