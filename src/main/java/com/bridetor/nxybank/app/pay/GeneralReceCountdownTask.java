/*
 * Runs off the UI thread. Through the activity's runOnUiThread it posts a tick task for each
 * second from 100 down to 1, then a finish task at 0.
 */
package com.bridetor.nxybank.app.pay;

import android.app.Activity;
import android.widget.TextView;

/**
 * Counts down once per second and finishes the activity when it reaches zero.
 */
class GeneralReceCountdownTask implements Runnable {
	private final TextView countdownView;
	private final Activity activity;
	final GeneralReceSubmitActivity owner;

	GeneralReceCountdownTask(GeneralReceSubmitActivity owner, Activity activity, TextView countdownView) {
		this.owner = owner;
		this.activity = activity;
		this.countdownView = countdownView;
	}

	@Override
	public void run() {
		// The loop makes 101 passes, 100 ticks and then the finish post, each followed by a sleep
		// of 998 ms, about 100 seconds in total.
		for (int i = 100; i >= 0; i--) {
			if (i == 0) {
				this.activity.runOnUiThread(new GeneralReceCountdownFinishTask(this));
			} else {
				this.activity.runOnUiThread(new GeneralReceCountdownTickTask(this, i, countdownView));
			}
			try {
				// An interrupt is only printed, so the countdown does not stop early.
				Thread.sleep(998L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
