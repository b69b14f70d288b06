/*
 * Timer task that asks GeneralReceSubmitActivity to poll for the wait result on the Timer's thread
 * each time it runs.
 */
package com.bridetor.nxybank.app.pay;

import java.util.TimerTask;

class GeneralReceSubmitTimerTask extends TimerTask {
	final GeneralReceSubmitActivity activity;

	GeneralReceSubmitTimerTask(GeneralReceSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.queryWaitResult(activity);
	}
}
