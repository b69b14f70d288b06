/*
 * Receives the sign result that OrderQueryRunnable posts, on the looper of the thread that created
 * this handler. It passes the result to activity.handleSignResult, then dismisses the progress
 * dialog if one exists.
 */
package com.bridetor.nxybank.app.life.movie;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class TicketsNewHandler extends Handler {

	final TicketsNewActivity activity;

	TicketsNewHandler(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SignResult signResult = (SignResult) msg.obj;

		activity.handleSignResult(signResult);
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}

}
