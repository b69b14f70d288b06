/*
 * Title-bar handler that finishes the payment-record list screen, ignoring btntext.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ListCloseCallback implements TitleBarClickListener {

	final MobilePaymentInquiryListActivity activity;

	ListCloseCallback(MobilePaymentInquiryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String btntext) {
		ActivityRouter.finishCurrent(activity);
	}
};
