/*
 * UI-thread task that writes the payer prompt, with the remaining seconds, into the countdown view
 * and colors the count.
 */
package com.bridetor.nxybank.app.pay;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

class GeneralReceCountdownTickTask implements Runnable {
	final GeneralReceCountdownTask owner;
	private final TextView countdownView;
	/**
	 * Ranges from 100 down to 1, as posted by GeneralReceCountdownTask.
	 */
	private final int seconds;

	GeneralReceCountdownTickTask(GeneralReceCountdownTask owner, int seconds, TextView countdownView) {
		this.owner = owner;
		this.seconds = seconds;
		this.countdownView = countdownView;
	}

	@Override
	public void run() {
		String text = "请付款方在" + seconds + "秒内进入“当面付->付”里扫描此二维码";
		SpannableString refreshText = new SpannableString(text);
		// Indices 5 to 7 follow 请付款方在, so the span covers all of "100", or two digits plus 秒.
		refreshText.setSpan(new ForegroundColorSpan(0xffff00ff), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		countdownView.setText(refreshText);
	}
}
