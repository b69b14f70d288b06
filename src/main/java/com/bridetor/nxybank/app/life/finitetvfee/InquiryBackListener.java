/*
 * Title-bar handler for the inquiry screen that finishes the current activity on any tap, ignoring
 * the text passed in.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryBackListener implements TitleBarClickListener {
	final FiniteTVFeeInquiryActivity activity;

	InquiryBackListener(FiniteTVFeeInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
