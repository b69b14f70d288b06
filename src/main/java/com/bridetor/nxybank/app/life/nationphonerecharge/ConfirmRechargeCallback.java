/*
 * Runs as the confirm request's cancel callback and shows a "result unknown" dialog. The dialog's
 * button, handled by ResultDialogClickListener, leads to the record query form.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class ConfirmRechargeCallback implements Callback {

	final ConfirmRechargeClickListener owner;
	/**
	 * Built on the first onDone and reused by later calls on the same instance.
	 */
	private SpannableString message;

	ConfirmRechargeCallback(ConfirmRechargeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDone() {
		final ResultDialogClickListener listener = new ResultDialogClickListener(
				this);

		if (this.message == null) {
			this.message = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
		}
		// Characters 21 to 26 are 切勿重复转账, the warning not to repeat the transfer, and they are
		// drawn in red. The end index 27 is the final punctuation mark.
		message.setSpan(new ForegroundColorSpan(android.graphics.Color.RED),
				21, 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		MessageDialog.showResultDialog(owner.activity, "交易结果未知", message, listener);
	};

}
