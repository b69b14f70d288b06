/*
 * Button listener for the result-unknown dialog from SubmitTipCallback: it dismisses that dialog,
 * then opens OrderInquiryActivity from the PaymentActivity reached through the callback's payment
 * listener.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

class InquiryRedirectListener implements android.view.View.OnClickListener {

	final SubmitTipCallback tipCallback;

	InquiryRedirectListener(final SubmitTipCallback tipCallback) {
		this.tipCallback = tipCallback;
	}
	@Override
	public void onClick(android.view.View v) {
		MessageDialog.dismissDialog();
		ActivityRouter.startActivityFromContext(tipCallback.paymentListener.activity, OrderInquiryActivity.class);
	}
}
