/*
 * Timer task that calls queryPayResult on ReceSubmitActivity on the Timer's thread each time it
 * runs.
 */
package com.bridetor.nxybank.app.pay;

import java.util.TimerTask;

class ReceSubmitTimerTask extends TimerTask {
	final ReceSubmitActivity activity;

	ReceSubmitTimerTask(ReceSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.queryPayResult(activity);
	}
}
