/*
 * Posted to the UI thread when the countdown reaches zero, it finishes the submit activity held by
 * that countdown.
 */
package com.bridetor.nxybank.app.qrcode;

class CountdownFinishRunnable implements Runnable{
	final CountdownRunnable countdown;

	CountdownFinishRunnable(CountdownRunnable countdown){
		super();
		this.countdown = countdown;
	}

	@Override
	public void run() {
		countdown.submitActivity.finish();
	}

}
