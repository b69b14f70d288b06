/*
 * Serves as the cancel callback of the payment submit request. It shows a "result unknown" dialog
 * saying the transaction was accepted, and DialogConfirmListener handles the dialog's button.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class PaymentAcceptedDialogCallback implements Callback {
	private SpannableString message;
	final VerificationSubmitListener owner;

	PaymentAcceptedDialogCallback(VerificationSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDone() {
		View.OnClickListener confirmListener = new DialogConfirmListener(this);
		if (message == null) {
			message = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
		}
		// Characters 21 to 26 form the warning not to repeat the transfer, and they are colored
		// red. Changing the text requires new offsets.
		message.setSpan(new ForegroundColorSpan(Color.RED), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		MessageDialog.showResultDialog(owner.activity, "交易结果未知", message, confirmListener);
	}
}
