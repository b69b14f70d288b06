/*
 * Drives a GetCodeButton countdown: ticks show the remaining seconds on a disabled button, and
 * finishing re-enables it only while fewer than three countdowns have finished.
 */
package com.common.view;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final GetCodeButton button;

	CodeCountDownTimer(GetCodeButton button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onFinish() { // 计时完毕时触发
		// sendCount is static and shared by every button; the third finish leaves the button
		// disabled.
		GetCodeButton.sendCount++;
		button.setText("重新获取");
		if (GetCodeButton.sendCount < 3) {
			button.setEnabled(true);
			button.setBackgroundResource(button.normalBackground);
		} else {
			button.setEnabled(false);
			button.setBackgroundResource(button.pressedBackground);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) { // 计时过程显示
		// Integer division truncates: 59500 ms left shows 59.
		button.setText(String.format("重新获取（%d）", millisUntilFinished / 1000));
		button.setEnabled(false);
		button.setBackgroundResource(button.disabledBackground);
	}

}
