/*
 * Posted to the UI thread at zero; it finishes the GeneralReceSubmitActivity behind the countdown.
 */
package com.bridetor.nxybank.app.pay;

class GeneralReceCountdownFinishTask implements Runnable {
	final GeneralReceCountdownTask owner;

	GeneralReceCountdownFinishTask(GeneralReceCountdownTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.finish();
	}
}
