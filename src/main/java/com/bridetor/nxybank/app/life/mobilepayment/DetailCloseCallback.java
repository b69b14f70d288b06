/*
 * Title-bar handler for the inquiry detail screen that ignores btntext and finishes the screen for
 * any button pressed.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class DetailCloseCallback implements TitleBarClickListener {

	final MobilePaymentInquiryDetailActivity activity;

	DetailCloseCallback(MobilePaymentInquiryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String btntext) {
		ActivityRouter.finishCurrent(activity);
	}
};
