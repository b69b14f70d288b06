/*
 * Cancel callback for the iosOrderConfirm.do request: it shows a result-unknown dialog warning the
 * user not to repeat the transfer. The dialog's button, handled by InquiryRedirectListener, opens
 * the order inquiry screen.
 */
package com.bridetor.nxybank.app.life.movie;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class SubmitTipCallback implements Callback {

	private SpannableString message = null;
	final PaymentClickListener paymentListener;

	SubmitTipCallback(final PaymentClickListener paymentListener) {
		this.paymentListener = paymentListener;
	}
	@Override
	public void onDone() {
		InquiryRedirectListener cb = new InquiryRedirectListener(this);
		if (message == null) {
			message = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
		}
		// Colors characters 21 up to, but not including, 27 red; the span is applied again to the
		// cached string on every call.
		message.setSpan(new ForegroundColorSpan(Color.RED), 21, 27,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		MessageDialog.showResultDialog(
				paymentListener.activity, "交易结果未知", message, cb);
	}
}
