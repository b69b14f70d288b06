/*
 * Background loop that posts a CountdownHintTask to the UI thread for each second from 100 to 1,
 * and a FinishActivityTask at 0, sleeping 998 ms after each post.
 */
package com.bridetor.nxybank.app.pay;

import android.app.Activity;
import android.widget.TextView;

class ReceSubmitCountdownTask implements Runnable {
	private final TextView countdownView;
	final Activity activity;
	final ReceSubmitActivity owner;

	ReceSubmitCountdownTask(ReceSubmitActivity owner, Activity activity, TextView countdownView) {
		this.owner = owner;
		this.activity = activity;
		this.countdownView = countdownView;
	}

	@Override
	public void run() {
		for (int i = 100; i >= 0; i--) {
			if (i == 0) {
				this.activity.runOnUiThread(new FinishActivityTask(this));
			} else {
				this.activity.runOnUiThread(new CountdownHintTask(this, i, countdownView));
			}
			try {
				// Interrupts are only printed, so the loop runs all 101 passes.
				Thread.sleep(998L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
