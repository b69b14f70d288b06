/*
 * Cancel callback for the payment submission. It shows a result-unknown dialog whose message
 * carries a red span, and the dialog's confirm button leads to the inquiry screen.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class VerificationTipDialogCallback implements Callback {
	private SpannableString tipText;
	final VerificationSubmitClickListener clickListener;

	VerificationTipDialogCallback(VerificationSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onDone() {
		View.OnClickListener confirmListener = new TipDialogConfirmListener(
				this);

		// The message is built once and reused. The red span over characters 21 to 26 is set again
		// on every call, with 33 being Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
		if (this.tipText == null) {
			
			this.tipText = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
		}
		this.tipText.setSpan(new ForegroundColorSpan(Color.RED),
				21, 27, 33);
		MessageDialog.showResultDialog(this.clickListener.activity, "交易结果未知",
				this.tipText, confirmListener);
	}
}
