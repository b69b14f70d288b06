/*
 * Title-bar handler for the payment main screen: the text "left" finishes the screen, and any
 * other text opens MobilePaymentInquiryMainActivity.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MainNavigationCallback implements TitleBarClickListener {

	final MobilePaymentMainActivity activity;

	MainNavigationCallback(MobilePaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String btntext) {
		if (btntext.equals("left")) {
			ActivityRouter.finishCurrent(activity);
		} else {
			ActivityRouter.startActivityFromContext(activity,
					MobilePaymentInquiryMainActivity.class);
		}

	}

};
