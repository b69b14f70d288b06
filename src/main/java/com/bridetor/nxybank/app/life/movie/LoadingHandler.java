/*
 * Receives the SignResult that FetchRunnable posts and passes it to
 * TicketsActivity.handleSignResult. It then dismisses the loading dialog shown by
 * OrderCreateCallback, if that dialog exists.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class LoadingHandler extends Handler {

	final TicketsActivity activity;

	LoadingHandler(final TicketsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		SignResult signResult = (SignResult) msg.obj;
		activity.handleSignResult(signResult);
		if (activity.dialog != null)
			activity.dialog.dismiss();
	}
}
