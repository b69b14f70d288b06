/*
 * Click handler that resubmits the transfer by calling the inquiry activity's submitTransfer on
 * every click.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

class InquiryNewRetryClickListener implements View.OnClickListener {
	final InnerTransferInquiryActivity activity;

	InquiryNewRetryClickListener(InnerTransferInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitTransfer();
	}
}
