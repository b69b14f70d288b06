/*
 * Starts MobilePaymentInquiryMainActivity from the payment result screen, so this button leads to
 * the record inquiry rather than clearing back as the back button does.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.view.View;

import com.common.base.ActivityRouter;

class ResultHomeClickListener implements View.OnClickListener {

	final MobilePaymentResultActivity activity;

	ResultHomeClickListener(MobilePaymentResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ActivityRouter.startActivityFromContext(activity,
				MobilePaymentInquiryMainActivity.class);
	}

};
