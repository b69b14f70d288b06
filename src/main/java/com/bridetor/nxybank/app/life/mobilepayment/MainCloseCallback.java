/*
 * Finishes the inquiry main screen when a title-bar button is pressed, whatever its text.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MainCloseCallback implements TitleBarClickListener {

	final MobilePaymentInquiryMainActivity activity;

	MainCloseCallback(MobilePaymentInquiryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String btntext) {
		ActivityRouter.finishCurrent(activity);
	}
};
