/*
 * Shows a dialog saying the transaction was accepted but its outcome is unknown, with a button
 * that returns to the payment main screen.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class ShowAcceptedNoticeAction implements Callback {

	private SpannableString noticeText;
	final NextClickListener listener;

	ShowAcceptedNoticeAction(NextClickListener listener) {
		this.listener = listener;

	}

	@Override
	public void onDone() {
		BackToMainClickListener action = new BackToMainClickListener(this);
		if (noticeText == null) {
			noticeText = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
		}
		// Characters 21 to 26 (end index 27 is exclusive), the closing warning not to repeat the
		// transfer, are coloured red; these offsets depend on the exact text above.
		noticeText.setSpan(new ForegroundColorSpan(Color.RED), 21, 27,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		MessageDialog.showResultDialog(listener.activity, "交易结果未知",
				noticeText, action);
	}

}
