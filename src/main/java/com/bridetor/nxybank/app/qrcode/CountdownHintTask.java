package com.bridetor.nxybank.app.qrcode;

import android.widget.TextView;

/**
 * Runs on the UI thread: shows the seconds left before the QR code screen closes.
 */
class CountdownHintTask implements Runnable {
	final CountdownRunnable countdown;
	private final int seconds;
	private final TextView hintView;

	CountdownHintTask(CountdownRunnable countdown, int seconds, TextView hintView) {
		this.countdown = countdown;
		this.seconds = seconds;
		this.hintView = hintView;
	}

	@Override
	public void run() {
		hintView.setText(seconds + "秒");
	}
}
